/*
 * Two-way binds the phone box of the reset-account form to the view model's phone. A watcher added
 * in the constructor pushes every edit into phone. executeBindings registers phone as field 0 and
 * writes its value back into the box, so changes made by the view model, such as clearing, reach
 * the screen through onFieldChange and a rebind. The clear and next taps are commands rebound on
 * every pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.user.reset.AccountViewModel;

/**
 * Binding of layout/fragment_reset_account: the phone box is two-way bound to the view model's
 * phone; the cross clears it and "next" opens the slider, then the code request.
 */
public class FragmentResetAccountBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final EditText etPhone;
    private final ImageView ivClear;
    private final TextView tvNext;
    private AccountViewModel viewModel;
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.etPhone, 1);
        sViewsWithIds.put(R.id.ivClear, 2);
        sViewsWithIds.put(R.id.tvNext, 3);
    }

    public FragmentResetAccountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentResetAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        etPhone = (EditText) bindings[1];
        ivClear = (ImageView) bindings[2];
        tvNext = (TextView) bindings[3];
        // The view model is read at event time, and edits are dropped while none is set.
        TextBindings.afterTextChanged(etPhone, text -> {
            if (viewModel != null) {
                viewModel.phone.set(text);
            }
        });
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 11, the view model, is accepted.
        if (variableId != 11) {
            return false;
        }
        viewModel = (AccountViewModel) variable;
        invalidateAll();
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
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        AccountViewModel vm = viewModel;
        // The registration moves to the new view model's phone, or is dropped when there is none.
        updateRegistration(0, vm == null ? null : vm.phone);
        TextBindings.setText(etPhone, vm == null ? null : vm.phone.get());
        // The clear action is a command from the view model, so any emptying of the box comes back
        // through the registered phone field.
        ClickBindingAdapter.onClickCommand(ivClear, vm == null ? null : vm.clearPhoneCommand, false);
        ClickBindingAdapter.onClickCommand(tvNext, vm == null ? null : vm.nextCommand, true);
    }
}
