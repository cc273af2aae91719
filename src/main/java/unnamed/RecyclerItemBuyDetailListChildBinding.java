package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_buy_detail_list_child.
 */
public class RecyclerItemBuyDetailListChildBinding extends LayoutOnlyBinding {

    public RecyclerItemBuyDetailListChildBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
