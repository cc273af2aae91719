/*
 * The constructor maps the layout's views into slots and schedules a first pass. setViewModel or
 * setVariable stores the view model and marks the binding dirty, and executeBindings then attaches
 * each entry's click command. Nothing is observed, so only a newly set view model triggers a
 * rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.mine.about.AboutUsViewModel;

/**
 * Binding of layout/fragment_about_us: the agreement, privacy, company and QR entries run the view
 * model's commands.
 */
public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View itemAgreement;
    private final View itemPrivacy;
    private final View itemIntro;
    private final View itemApplet;
    private final View itemAccount;
    /**
     * True from invalidateAll until executeBindings runs; it is what hasPendingBindings reports.
     */
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.tvPhone, 1);
        sViewsWithIds.put(R.id.tvEmail, 2);
        sViewsWithIds.put(R.id.itemAgreement, 3);
        sViewsWithIds.put(R.id.itemPrivacy, 4);
        sViewsWithIds.put(R.id.itemIntro, 5);
        sViewsWithIds.put(R.id.itemApplet, 6);
        sViewsWithIds.put(R.id.itemAccount, 7);
    }

    public FragmentAboutUsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root at 0 and the seven mapped ids at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0: this binding registers no observables.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        itemAgreement = (View) bindings[3];
        itemPrivacy = (View) bindings[4];
        itemIntro = (View) bindings[5];
        itemApplet = (View) bindings[6];
        itemAccount = (View) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty straight away, so the first rebind attaches the click commands
        // even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void setViewModel(AboutUsViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 11 is taken; returning false for any other id tells the caller this
        // layout has no such variable.
        if (variableId != 11) {
            return false;
        }
        setViewModel((AboutUsViewModel) variable);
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
        // Nothing is registered, so no field change can ever require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        AboutUsViewModel vm = viewModel;
        // With no view model, every entry is bound with a null command.
        ClickBindingAdapter.onClickCommand(itemAgreement, vm == null ? null : vm.userAgreementClick, false);
        ClickBindingAdapter.onClickCommand(itemPrivacy, vm == null ? null : vm.privacyPolicyClick, false);
        ClickBindingAdapter.onClickCommand(itemIntro, vm == null ? null : vm.companyIntroClick, false);
        ClickBindingAdapter.onClickCommand(itemApplet, vm == null ? null : vm.wechatAppletQrClick, false);
        ClickBindingAdapter.onClickCommand(itemAccount, vm == null ? null : vm.wechatAccountQrClick, false);
    }
}
