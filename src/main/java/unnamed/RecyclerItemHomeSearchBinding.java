package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_home_search.
 */
public class RecyclerItemHomeSearchBinding extends LayoutOnlyBinding {

    public RecyclerItemHomeSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
