/*
 * Maps fifteen slots of the mine page: slots 1–3 go to FragmentMineBinding and slots 4–14 stay
 * here. The view model's nickName and version are observed in local slots 0 and 1. A change to
 * either one marks the binding dirty, and executeBindings then reads both texts again and rebinds
 * the ten entry clicks through ClickBindingAdapter.onClickCommand. setViewModel, or setVariable
 * with id 11, swaps the model and invalidates the binding. The next pass moves both registrations
 * to the new model's fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.mine.MineViewModel;

/**
 * Binding of layout/fragment_mine: nickname and version text follow the view model; each entry
 * runs its click command (back, login, scan history, favourites, my companies, messages,
 * feedback, about, update, logout).
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View ivBack;
    private final View loginView;
    private final TextView tvNickName;
    private final TextView tvVersion;
    private final View itemScanHistory;
    private final View itemFav;
    private final View itemMyCompany;
    private final View itemMessage;
    private final View itemFeedback;
    private final View itemAbout;
    private final View itemUpdate;
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.ivAvatarBackground, 2);
        sViewsWithIds.put(R.id.loggedInView, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.loginView, 5);
        sViewsWithIds.put(R.id.tvNickName, 6);
        sViewsWithIds.put(R.id.tvVersion, 7);
        sViewsWithIds.put(R.id.itemScanHistory, 8);
        sViewsWithIds.put(R.id.itemFav, 9);
        sViewsWithIds.put(R.id.itemMyCompany, 10);
        sViewsWithIds.put(R.id.itemMessage, 11);
        sViewsWithIds.put(R.id.itemFeedback, 12);
        sViewsWithIds.put(R.id.itemAbout, 13);
        sViewsWithIds.put(R.id.itemUpdate, 14);
    }

    public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots, matching the two updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2, (ImageView) bindings[1], (ImageView) bindings[2], (View) bindings[3]);
        ivBack = (View) bindings[4];
        loginView = (View) bindings[5];
        tvNickName = (TextView) bindings[6];
        tvVersion = (TextView) bindings[7];
        itemScanHistory = (View) bindings[8];
        itemFav = (View) bindings[9];
        itemMyCompany = (View) bindings[10];
        itemMessage = (View) bindings[11];
        itemFeedback = (View) bindings[12];
        itemAbout = (View) bindings[13];
        itemUpdate = (View) bindings[14];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(MineViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 11) {
            return false;
        }
        setViewModel((MineViewModel) variable);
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
        // Both registered slots feed the text views, so any change marks the binding dirty without
        // checking which slot fired. Returning true asks the base class to rebind.
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        MineViewModel vm = viewModel;
        // The registration comes before the get() calls so that later changes to these fields
        // reach onFieldChange. A null view model drops both listeners.
        updateRegistration(0, vm == null ? null : vm.nickName);
        updateRegistration(1, vm == null ? null : vm.version);
        tvNickName.setText(vm == null ? null : vm.nickName.get());
        // A version of "1.2" shows as "V1.2". A null view model or a null version leaves the text
        // null instead of showing a bare "V".
        tvVersion.setText(vm == null || vm.version.get() == null ? null : "V" + vm.version.get());
        ClickBindingAdapter.onClickCommand(ivBack, vm == null ? null : vm.backClick, false);
        ClickBindingAdapter.onClickCommand(loginView, vm == null ? null : vm.loginClick, false);
        ClickBindingAdapter.onClickCommand(itemScanHistory, vm == null ? null : vm.scanHistoryClick, false);
        ClickBindingAdapter.onClickCommand(itemFav, vm == null ? null : vm.favClick, false);
        ClickBindingAdapter.onClickCommand(itemMyCompany, vm == null ? null : vm.myCompanyClick, false);
        ClickBindingAdapter.onClickCommand(itemMessage, vm == null ? null : vm.messageClick, false);
        // The feedback entry is bound to webClick.
        ClickBindingAdapter.onClickCommand(itemFeedback, vm == null ? null : vm.webClick, false);
        ClickBindingAdapter.onClickCommand(itemAbout, vm == null ? null : vm.aboutUsClick, false);
        ClickBindingAdapter.onClickCommand(itemUpdate, vm == null ? null : vm.updateClick, false);
        // The base class's logged-in view carries the logout command.
        ClickBindingAdapter.onClickCommand(loggedInView, vm == null ? null : vm.logoutClick, false);
    }
}
