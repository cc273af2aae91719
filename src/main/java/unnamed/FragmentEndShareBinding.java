/*
 * Maps four views of the bottom bar into slots 1–4 of a five-slot array and exposes three of them
 * publicly. Each view is bound to a command of EndShareViewModel through
 * ClickBindingAdapter.onClickCommand. setViewModel, or setVariable with id 5, stores the model,
 * marks the binding dirty and requests a rebind. executeBindings then clears the flag and rebinds
 * all four clicks in one pass. The 0 passed to the superclass means there are no observable
 * fields, so changes inside the view model never trigger a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.search.companyaddress.endshare.EndShareViewModel;

/**
 * Binding of layout/fragment_end_share, the bottom bar of the company and product pages: write a
 * comment (loginReleaseCommand), the comment count opening the comments (releaseCommand), collect
 * (favCommand) and share (shareCommand).
 */
public class FragmentEndShareBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View shareLayout;
    public final TextView tvCollection;
    public final TextView tvComment;
    private final TextView tvWriteComment;
    private EndShareViewModel viewModel;
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.shareLayout, 1);
        sViewsWithIds.put(R.id.tvCollection, 2);
        sViewsWithIds.put(R.id.tvComment, 3);
        sViewsWithIds.put(R.id.tvWriteComment, 4);
    }

    public FragmentEndShareBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentEndShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so onFieldChange is never called for a registered field.
        super(bindingComponent, root, 0);
        shareLayout = (View) bindings[1];
        tvCollection = (TextView) bindings[2];
        tvComment = (TextView) bindings[3];
        tvWriteComment = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(EndShareViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 5) {
            return false;
        }
        setViewModel((EndShareViewModel) variable);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        EndShareViewModel vm = viewModel;
        // Every call in this pass gives true as the third argument, unlike the buy footer. With no
        // view model, each view gets a null command.
        ClickBindingAdapter.onClickCommand(tvWriteComment, vm == null ? null : vm.loginReleaseCommand, true);
        ClickBindingAdapter.onClickCommand(tvComment, vm == null ? null : vm.releaseCommand, true);
        ClickBindingAdapter.onClickCommand(tvCollection, vm == null ? null : vm.favCommand, true);
        ClickBindingAdapter.onClickCommand(shareLayout, vm == null ? null : vm.shareCommand, true);
    }
}
