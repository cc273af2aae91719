package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_buy_browse_history.
 */
public class RecyclerItemBuyBrowseHistoryBinding extends LayoutOnlyBinding {

    public RecyclerItemBuyBrowseHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
