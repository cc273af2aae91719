package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_buy_search_select.
 */
public class RecyclerItemBuySearchSelectBinding extends LayoutOnlyBinding {

    public RecyclerItemBuySearchSelectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
