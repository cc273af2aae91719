package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_header_buy_home_page.
 */
public class RecyclerHeaderBuyHomePageBinding extends LayoutOnlyBinding {

    public RecyclerHeaderBuyHomePageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
