package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_app_product_list.
 */
public class RecyclerItemAppProductListBinding extends LayoutOnlyBinding {

    public RecyclerItemAppProductListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
