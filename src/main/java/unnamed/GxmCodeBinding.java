/*
 * Holds the views of the light-code page and connects its back, share and save buttons to the
 * commands of a GxmCodeViewModel. The constructor finds the views through sViewsWithIds, tags the
 * root with this binding and marks it dirty. setVariable or setViewMode stores a view model and
 * asks for a rebind, and executeBindings then hands the three commands to ClickBindingAdapter. The
 * dirty flag is the only state these calls share: invalidateAll sets it, hasPendingBindings
 * reports it and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.webview.GxmCodeViewModel;

/**
 * Binding of layout/activity_gxm_code, the light-code image page: back (finishCommand) and share
 * (shareCommand) in the top bar, the code image (ivCode) and the save button (saveImgCommand) in
 * contentLayout, which the page shows once the image address is known.
 */
public class GxmCodeBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns; the slots run from 1 to
     * 5, inside the size of 6 passed in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivCode;
    public final View contentLayout;
    private final View ivBack;
    private final View tvShare;
    private final View tvSave;
    private GxmCodeViewModel viewModel;
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.ivCode, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvShare, 4);
        sViewsWithIds.put(R.id.tvSave, 5);
    }

    public GxmCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private GxmCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor registers zero observable fields, so onFieldChange is never reached and
        // a change inside the view model shows only after setViewMode is called again.
        super(bindingComponent, root, 0);
        ivCode = (ImageView) bindings[1];
        contentLayout = (View) bindings[2];
        ivBack = (View) bindings[3];
        tvShare = (View) bindings[4];
        tvSave = (View) bindings[5];
        ((View) bindings[0]).setTag(null);
        // Stores this binding as the root's tag, so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        invalidateAll();
    }

    public void setViewMode(GxmCodeViewModel viewMode) {
        this.viewModel = viewMode;
        invalidateAll();
    }

    /**
     * The page passes its view model as variable 5 (viewMode).
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 5) {
            return false;
        }
        setViewMode((GxmCodeViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        // requestRebind schedules executePendingBindings, which runs executeBindings only while
        // hasPendingBindings returns true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the commands are bound, and a null view model gives every
        // button a null command; ivCode and contentLayout get no binding here, and only the save
        // button is passed true as the third argument.
        dirty = false;
        GxmCodeViewModel vm = viewModel;
        ClickBindingAdapter.onClickCommand(ivBack, vm == null ? null : vm.finishCommand, false);
        ClickBindingAdapter.onClickCommand(tvShare, vm == null ? null : vm.shareCommand, false);
        ClickBindingAdapter.onClickCommand(tvSave, vm == null ? null : vm.saveImgCommand, true);
    }
}
