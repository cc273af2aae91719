package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_buy_home_page_view_page.
 */
public class RecyclerBuyHomePageViewPageBinding extends LayoutOnlyBinding {

    public RecyclerBuyHomePageViewPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
