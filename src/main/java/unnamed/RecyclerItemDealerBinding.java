package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_dealer.
 */
public class RecyclerItemDealerBinding extends LayoutOnlyBinding {

    public RecyclerItemDealerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
