package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_buy_product_list.
 */
public class RecyclerItemBuyProductListBinding extends LayoutOnlyBinding {

    public RecyclerItemBuyProductListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
