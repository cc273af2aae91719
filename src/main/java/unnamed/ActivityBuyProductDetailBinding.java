/*
 * Connects the product detail screen to a BuyProductDetailModel. The superclass gets the banner,
 * title bar, title text, shadow, scroll view, name and price views, and this class keeps the two
 * pairs of icons and routes them to the model's commands. Each setViewModel or invalidateAll
 * raises one dirty flag and requests a rebind. executeBindings then clears the flag and reattaches
 * all four handlers from whatever model is current. Nothing on the model is observed.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.buy.product.detail.BuyProductDetailModel;
import com.dorvenix.gxzg.module.buy.product.detail.BuyScrollView;
import com.youth.banner.Banner;

/**
 * Binding of layout/activity_buy_product_detail: the back icons run backCommand and the more icons moreCommand.
 */
public class ActivityBuyProductDetailBinding extends BuyProductDetailBinding {
    /**
     * Maps layout ids to slots 1 to 11 of the mapBindings array, which is therefore sized 12; the
     * slot order must match the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ImageView ivBannerBack;
    private final ImageView ivBannerMore;
    private final ImageView ivBack;
    private final ImageView ivMore;
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.shadowView, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.productNameText, 6);
        sViewsWithIds.put(R.id.priceText, 7);
        sViewsWithIds.put(R.id.ivBannerBack, 8);
        sViewsWithIds.put(R.id.ivBannerMore, 9);
        sViewsWithIds.put(R.id.ivBack, 10);
        sViewsWithIds.put(R.id.ivMore, 11);
    }

    public ActivityBuyProductDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityBuyProductDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Banner) bindings[1], (View) bindings[2], (TextView) bindings[3], (View) bindings[4], (BuyScrollView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
        ivBannerBack = (ImageView) bindings[8];
        ivBannerMore = (ImageView) bindings[9];
        ivBack = (ImageView) bindings[10];
        ivMore = (ImageView) bindings[11];
        // Clears the plain tag the layout put on the root; setRootTag then attaches this binding
        // to the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(BuyProductDetailModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 11 is the only one taken; any other id returns false.
        if (variableId != 11) {
            return false;
        }
        setViewModel((BuyProductDetailModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so changes never arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        BuyProductDetailModel vm = viewModel;
        // Each icon pair shares one command, so the banner back and the title-bar back act the
        // same; a null model passes null commands.
        ClickBindingAdapter.onClickCommand(ivBannerBack, vm == null ? null : vm.backCommand, false);
        ClickBindingAdapter.onClickCommand(ivBack, vm == null ? null : vm.backCommand, false);
        ClickBindingAdapter.onClickCommand(ivBannerMore, vm == null ? null : vm.moreCommand, false);
        ClickBindingAdapter.onClickCommand(ivMore, vm == null ? null : vm.moreCommand, false);
    }
}
