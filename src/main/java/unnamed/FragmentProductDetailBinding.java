/*
 * Binds the product detail screen from the scan result (data) and the view model. The view model's
 * observable loadStatus drives the status layout, while names, the bar-code line and the buy
 * button are taken from data on each pass. Setters, invalidateAll and any change of loadStatus all
 * raise the same dirty flag and request a rebind. executeBindings re-registers loadStatus first,
 * so replacing the view model moves the listener to the new one.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.ScanResultEntity;
import com.dorvenix.gxzg.module.product.detail.ProductDetailViewModel;
import com.dorvenix.repository.model.GoodInfoEntity;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import me.goldze.mvvmhabit.widget.LoadStatusLayout;

/**
 * Binding of layout/fragment_product_detail: the load status follows viewModel.loadStatus; the
 * product and company names, the bar code line and the buy button follow the scan result (data);
 * tapping the company opens its page (addressCommand), the buy button the buy dialog
 * (showDialogCommand).
 */
public class FragmentProductDetailBinding extends ProductDetailBinding {
    /**
     * Slots 1 to 9 go to the superclass and slots 10 to 12 to the fields below, inside a 13-slot
     * array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View layoutCompany;
    private final TextView tvBarCode;
    private final View tvBuy;
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.primaryMarqueeText, 1);
        sViewsWithIds.put(R.id.secondaryMarqueeText, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.noImageView, 4);
        sViewsWithIds.put(R.id.stateLayout, 5);
        sViewsWithIds.put(R.id.tvAscription, 6);
        sViewsWithIds.put(R.id.tvPrice, 7);
        sViewsWithIds.put(R.id.tabLayout, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
        sViewsWithIds.put(R.id.layoutCompany, 10);
        sViewsWithIds.put(R.id.tvBarCode, 11);
        sViewsWithIds.put(R.id.tvBuy, 12);
    }

    public FragmentProductDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentProductDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable local field, loadStatus, registered under id 0.
        super(bindingComponent, root, 1,
                (TextView) bindings[1], (TextView) bindings[2], (Banner) bindings[3], (View) bindings[4],
                (LoadStatusLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
                (TabLayout) bindings[8], (ViewPager) bindings[9]);
        layoutCompany = (View) bindings[10];
        tvBarCode = (TextView) bindings[11];
        tvBuy = (View) bindings[12];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setData(ScanResultEntity data) {
        this.data = data;
        invalidateAll();
    }

    @Override
    public void setViewModel(ProductDetailViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 11 sets the view model and id 2 sets data. Any other id returns false without
        // touching state.
        if (variableId == 11) {
            setViewModel((ProductDetailViewModel) variable);
        } else if (variableId == 2) {
            setData((ScanResultEntity) variable);
        } else {
            return false;
        }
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
        // 0 = viewModel.loadStatus
        dirty = true;
        // Any report from the one observed field marks the binding dirty and returns true so a
        // rebind is scheduled.
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        ProductDetailViewModel vm = viewModel;
        ObservableInt status = vm == null ? null : vm.loadStatus;
        updateRegistration(0, status);
        // With no status, stateLayout keeps whatever status it was last given.
        if (status != null) {
            LoadStatusBindings.setStatus(stateLayout, status.get());
        }
        ScanResultEntity result = data;
        primaryMarqueeText.setText(result == null ? "" : result.getProductName());
        secondaryMarqueeText.setText(result == null ? "" : result.getCompanyName());
        // The code-info bar code wins when it is non-empty, otherwise the bar-code hint is used.
        // For example, code info with an empty bar code and the hint "A1" gives "A1", and a null
        // result gives null, which hides the line.
        String barCode = result == null ? null
                : result.getCodeInfo() != null && !TextUtils.isEmpty(result.getCodeInfo().getBarCode())
                ? result.getCodeInfo().getBarCode() : result.getBarCodeHint();
        tvBarCode.setText(TextUtils.isEmpty(barCode) ? "" : getRoot().getContext().getString(R.string.hp_bar_code, barCode));
        tvBarCode.setVisibility(TextUtils.isEmpty(barCode) ? View.GONE : View.VISIBLE);
        // The buy button is offered when the goods have a phone number or a buy link.
        GoodInfoEntity goods = result == null ? null : result.getGoodsInfo();
        // Even when result.hasPhone() is true, a null goods hides the button, because goods is
        // checked first.
        boolean canBuy = goods != null && (result.hasPhone() || !TextUtils.isEmpty(goods.getBookUrl()));
        tvBuy.setVisibility(canBuy ? View.VISIBLE : View.GONE);
        // Both tap commands are rebound each pass and become null while no view model is set.
        ClickBindingAdapter.onClickCommand(layoutCompany, vm == null ? null : vm.addressCommand, false);
        ClickBindingAdapter.onClickCommand(tvBuy, vm == null ? null : vm.showDialogCommand, false);
    }
}
