/*
 * Wires the seven share entries of the share dialog to the click commands of a ShareViewModel.
 * Setting the model, directly or through variable id 4, marks the binding dirty and asks for a
 * rebind. executeBindings then hands each entry the command at the same position. The entries
 * array, the id table and the command array share one order, so adding an entry means extending
 * all three together.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.ui.dialog.ShareViewModel;

/**
 * Binding of layout/dialog_share: each entry (WeChat, Moments, QQ, Weibo, copy link, more,
 * cancel) runs its command of ShareViewModel (variable 4).
 */
public class DialogShareBinding extends ShareDialogBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Entry views in the table's order: entries[i] holds the view of slot i + 1.
     */
    private final View[] entries = new View[7];
    /**
     * True from an invalidation until the next executeBindings, and reported by
     * hasPendingBindings.
     */
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.shareWeChat, 1);
        sViewsWithIds.put(R.id.shareMoments, 2);
        sViewsWithIds.put(R.id.shareQq, 3);
        sViewsWithIds.put(R.id.shareWeibo, 4);
        sViewsWithIds.put(R.id.shareCopyLink, 5);
        sViewsWithIds.put(R.id.shareMore, 6);
        sViewsWithIds.put(R.id.shareCancel, 7);
    }

    public DialogShareBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DialogShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable local fields, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        for (int i = 0; i < entries.length; i++) {
            // Shifted by one because slot 0 is the root. For example, shareQq sits in slot 3 and
            // lands in entries[2].
            entries[i] = (View) bindings[i + 1];
        }
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Forces a first binding, so every entry gets a command, null if no model is set yet.
        invalidateAll();
    }

    @Override
    public void setViewModel(ShareViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable 4, the model, is known here. Returning false tells the caller the id was
        // not taken.
        if (variableId != 4) {
            return false;
        }
        setViewModel((ShareViewModel) variable);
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
        // Cleared first, so an invalidation raised while binding schedules another pass.
        dirty = false;
        ShareViewModel vm = viewModel;
        // With no model, every entry receives null. Otherwise commands[2] is qqCommand and goes to
        // entries[2], the QQ entry.
        BindingCommand[] commands = vm == null ? new BindingCommand[entries.length] : new BindingCommand[]{
                vm.weChatCommand, vm.momentsCommand, vm.qqCommand, vm.weiboCommand,
                vm.copyLinkCommand, vm.moreCommand, vm.cancelCommand};
        for (int i = 0; i < entries.length; i++) {
            ClickBindingAdapter.onClickCommand(entries[i], commands[i], false);
        }
    }
}
