/*
 * Abstract data-binding base for the buy product detail page: the constructor fixes the seven view
 * references, and setViewModel is left to the concrete binding, with viewModel held for it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorvenix.gxzg.module.buy.product.detail.BuyProductDetailModel;
import com.dorvenix.gxzg.module.buy.product.detail.BuyScrollView;
import com.youth.banner.Banner;

/**
 * Views of the buy product detail page: the picture banner, the title bar that fades in on scrolling, the name and the price.
 */
public abstract class BuyProductDetailBinding extends ViewDataBinding {
    public final Banner banner;
    public final View titleBar;
    public final TextView titleText;
    public final View shadowView;
    public final BuyScrollView scrollView;
    public final TextView productNameText;
    public final TextView priceText;
    protected BuyProductDetailModel viewModel;

    /**
     * titleText, productNameText and priceText are all TextViews, and titleBar and shadowView are
     * both plain Views, so a misordered super call still compiles but binds the wrong views.
     */
    protected BuyProductDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Banner banner,
            View titleBar,
            TextView titleText,
            View shadowView,
            BuyScrollView scrollView,
            TextView productNameText,
            TextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.shadowView = shadowView;
        this.scrollView = scrollView;
        this.productNameText = productNameText;
        this.priceText = priceText;
    }

    public abstract void setViewModel(BuyProductDetailModel viewModel);
}
