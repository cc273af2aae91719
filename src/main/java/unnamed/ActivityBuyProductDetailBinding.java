package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_buy_product_detail.
 */
public class ActivityBuyProductDetailBinding extends LayoutOnlyBinding {

    public ActivityBuyProductDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
