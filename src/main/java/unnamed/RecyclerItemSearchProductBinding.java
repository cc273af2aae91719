package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_search_product.
 */
public class RecyclerItemSearchProductBinding extends LayoutOnlyBinding {

    public RecyclerItemSearchProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
