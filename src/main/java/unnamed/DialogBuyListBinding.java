/*
 * Binding that exposes the info dialog's title, row list and source text. From
 * BuyInfoDialogViewModel it takes only the close icon's dismiss command. Setting the model marks
 * the binding dirty and requests a rebind, and executeBindings then wires or clears that command.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.ui.dialog.buy.info.BuyInfoDialogViewModel;

/**
 * Binding of layout/dialog_buy_list: the extra information of a detail section (title, rows, data source); the close icon runs dismissCommand.
 */
public class DialogBuyListBinding extends LayoutOnlyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvTitle;
    public final RecyclerView rvInfo;
    public final TextView tvSource;
    /**
     * Kept private; its click handling is set only in executeBindings.
     */
    private final ImageView ivClose;
    private BuyInfoDialogViewModel viewModel;
    /**
     * True from invalidateAll until executeBindings clears it; hasPendingBindings returns it.
     */
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.rvInfo, 2);
        sViewsWithIds.put(R.id.tvSource, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
    }

    public DialogBuyListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogBuyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvTitle = (TextView) bindings[1];
        rvInfo = (RecyclerView) bindings[2];
        tvSource = (TextView) bindings[3];
        ivClose = (ImageView) bindings[4];
        setRootTag(root);
        // Invalidating right away makes the first rebind attach or clear the close command, even
        // when no model is ever set.
        invalidateAll();
    }

    public void setViewModel(BuyInfoDialogViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 5 only. Null passes through the cast and clears the command, while another
        // type throws ClassCastException.
        if (variableId != 5) {
            return false;
        }
        setViewModel((BuyInfoDialogViewModel) variable);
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
     * Always false, because nothing in the view model is observed. A replaced dismissCommand is
     * picked up only after setViewModel.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        BuyInfoDialogViewModel vm = viewModel;
        // With a null model or dismissCommand the icon gets no listener; otherwise every click
        // runs the command without throttling.
        ClickBindingAdapter.onClickCommand(ivClose, vm == null ? null : vm.dismissCommand, false);
    }
}
