/*
 * Maps three text views of the buy footer by ID and hands each one, with a command of
 * EndBuyViewModel, to ClickBindingAdapter.onClickCommand. setViewModel, or setVariable with id 5,
 * stores the model and invalidates the binding. The next pass of executeBindings clears the dirty
 * flag and rebinds all three clicks. No observable is registered, so only a new view model causes
 * a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.buy.product.detail.endbuy.EndBuyViewModel;

/**
 * Binding of layout/fragment_end_buy: the footer of a buy product (share, collect, buying channels).
 */
public class FragmentEndBuyBinding extends LayoutOnlyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Public so code holding the binding can reach the collect label. It is bound to focusCommand,
     * not to a collect-named command.
     */
    public final TextView tvCollect;
    private final TextView tvShare;
    private final TextView tvChannel;
    private EndBuyViewModel viewModel;
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.tvCollect, 1);
        sViewsWithIds.put(R.id.tvShare, 2);
        sViewsWithIds.put(R.id.tvChannel, 3);
    }

    public FragmentEndBuyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentEndBuyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvCollect = (TextView) bindings[1];
        tvShare = (TextView) bindings[2];
        tvChannel = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(EndBuyViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 5) {
            return false;
        }
        setViewModel((EndBuyViewModel) variable);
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

    /**
     * No observable fields are ever registered, so no change callback can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        EndBuyViewModel vm = viewModel;
        // A null view model passes a null command for each of the three views.
        ClickBindingAdapter.onClickCommand(tvShare, vm == null ? null : vm.shareCommand, false);
        ClickBindingAdapter.onClickCommand(tvCollect, vm == null ? null : vm.focusCommand, false);
        ClickBindingAdapter.onClickCommand(tvChannel, vm == null ? null : vm.channelCommand, false);
    }
}
