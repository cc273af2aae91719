package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_buy_product_search.
 */
public class ActivityBuyProductSearchBinding extends LayoutOnlyBinding {

    public ActivityBuyProductSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
