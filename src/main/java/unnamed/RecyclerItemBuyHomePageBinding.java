package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_buy_home_page.
 */
public class RecyclerItemBuyHomePageBinding extends LayoutOnlyBinding {

    public RecyclerItemBuyHomePageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
