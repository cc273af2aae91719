/*
 * Binding that exposes the channel dialog's title, close icon and list container. From
 * BuyChannelDialogViewModel it binds only the enter text's click command. setViewModel and
 * setVariable store the model and schedule a rebind, and executeBindings then attaches or detaches
 * that command.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.ui.dialog.buy.BuyChannelDialogViewModel;

/**
 * Binding of layout/dialog_buy_channel: the channel list container, a close icon and the merchant link (enterCommand).
 */
public class DialogBuyChannelBinding extends LayoutOnlyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvTitle;
    public final ImageView ivClose;
    public final FrameLayout flChannelList;
    /**
     * Private, so its click handling is set only in executeBindings.
     */
    private final TextView tvEnter;
    private BuyChannelDialogViewModel viewModel;
    /**
     * Set by invalidateAll, cleared by executeBindings, and read by hasPendingBindings.
     */
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.flChannelList, 3);
        sViewsWithIds.put(R.id.tvEnter, 4);
    }

    public DialogBuyChannelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogBuyChannelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvTitle = (TextView) bindings[1];
        ivClose = (ImageView) bindings[2];
        flChannelList = (FrameLayout) bindings[3];
        tvEnter = (TextView) bindings[4];
        setRootTag(root);
        // Marks the binding dirty from the start, so the first rebind runs executeBindings even if
        // no view model is ever set.
        invalidateAll();
    }

    public void setViewModel(BuyChannelDialogViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 5 is the only variable. A value of another type makes the cast throw
        // ClassCastException, while null is accepted and clears the command.
        if (variableId != 5) {
            return false;
        }
        setViewModel((BuyChannelDialogViewModel) variable);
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
     * No observable fields are tracked, so changes inside the view model never trigger a rebind;
     * only setViewModel does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        BuyChannelDialogViewModel vm = viewModel;
        // A null view model or enterCommand clears the listener; otherwise every click runs the
        // command, with no throttling.
        ClickBindingAdapter.onClickCommand(tvEnter, vm == null ? null : vm.enterCommand, false);
    }
}
