package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_search_website.
 */
public class RecyclerItemSearchWebsiteBinding extends LayoutOnlyBinding {

    public RecyclerItemSearchWebsiteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
