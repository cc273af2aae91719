package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_footer_buy_home_page.
 */
public class RecyclerFooterBuyHomePageBinding extends LayoutOnlyBinding {

    public RecyclerFooterBuyHomePageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
