package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_buy_detail_list.
 */
public class RecyclerItemBuyDetailListBinding extends LayoutOnlyBinding {

    public RecyclerItemBuyDetailListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
