/*
 * Shows or hides two parts of the company product-business screen. The end-date text follows the
 * view model's observable visibilityState.visible, and the "perfect" entry appears only when data
 * carries an enter-form URL, running openWebCommand when tapped. Setters and invalidateAll raise a
 * dirty flag and request a rebind. executeBindings registers the observable again on each pass, so
 * a later flip of visible reaches onFieldChange and triggers another pass.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.CompanyHeaderInfoEntity;
import com.dorvenix.gxzg.module.search.companyaddress.productbusiness.ProductBusinessViewModel;

/**
 * Binding of layout/fragment_product_business: the update time shows while the view model's
 * visibilityState says there are products; the "complete it" action of the empty block runs
 * openWebCommand and shows only when the company has an entry form.
 */
public class FragmentProductBusinessBinding extends ProductBusinessBinding {
    /**
     * Slots 1 to 5 go to the superclass and slot 6 to tvPerfect. The 7-slot array leaves slot 0
     * for the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final TextView tvPerfect;
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.layoutAppProduct, 1);
        sViewsWithIds.put(R.id.emptyLayout, 2);
        sViewsWithIds.put(R.id.productLayout, 3);
        sViewsWithIds.put(R.id.tvProductCount, 4);
        sViewsWithIds.put(R.id.tvEndDate, 5);
        sViewsWithIds.put(R.id.tvPerfect, 6);
    }

    public FragmentProductBusinessBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentProductBusinessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observed: 0 visibilityState.visible.
        super(bindingComponent, root, 1, (View) bindings[1], (View) bindings[2], (View) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5]);
        // Slot 0 holds the root view, whose tag is cleared below before setRootTag runs.
        tvPerfect = (TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setData(CompanyHeaderInfoEntity data) {
        this.data = data;
        invalidateAll();
    }

    @Override
    public void setViewModel(ProductBusinessViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 5, the view model, is accepted. data reaches this binding only through setData,
        // so a generic setVariable call for it returns false.
        if (variableId != 5) {
            return false;
        }
        setViewModel((ProductBusinessViewModel) variable);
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
        // Returning true tells the base class the change counts and a rebind is scheduled. Every
        // local field id leads to the same full pass.
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        ProductBusinessViewModel vm = viewModel;
        // visible is null when vm or its visibilityState is missing. updateRegistration with null
        // then drops any earlier listener, and the end date falls back to GONE.
        ObservableBoolean visible = vm == null || vm.visibilityState == null ? null : vm.visibilityState.visible;
        updateRegistration(0, visible);
        tvEndDate.setVisibility(visible != null && visible.get() ? View.VISIBLE : View.GONE);
        // For example, a null data or an empty enter-form URL both give GONE. Only a non-empty URL
        // shows the entry.
        tvPerfect.setVisibility(data != null && !TextUtils.isEmpty(data.getEnterFormUrl()) ? View.VISIBLE : View.GONE);
        ClickBindingAdapter.onClickCommand(tvPerfect, vm == null ? null : vm.openWebCommand, false);
    }
}
