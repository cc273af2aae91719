package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_buy_channel_list.
 */
public class RecyclerItemBuyChannelListBinding extends LayoutOnlyBinding {

    public RecyclerItemBuyChannelListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
