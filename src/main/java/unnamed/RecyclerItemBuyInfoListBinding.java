package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_buy_info_list.
 */
public class RecyclerItemBuyInfoListBinding extends LayoutOnlyBinding {

    public RecyclerItemBuyInfoListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
