/*
 * Two-way binds the password box of the set-password form. A watcher added in the constructor
 * pushes every edit into the view model's password. executeBindings registers password as field 0
 * and writes it back into the box, so changes from the view model, such as clearing, reach the
 * screen through onFieldChange and a rebind. The toggle, clear and submit taps are commands
 * rebound on every pass.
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
import com.dorvenix.gxzg.module.user.pwd.SetPasswordViewModel;

/**
 * Binding of layout/fragment_set_password: the password box is two-way bound to the view model;
 * the eye toggles its visibility (the fragment swaps icon and masking), the cross clears it and
 * the button submits.
 */
public class FragmentSetPasswordBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Only these two views are public, so code outside the binding can reach them.
     */
    public final ImageView ivToggle;
    public final EditText etPassword;
    private final ImageView ivClearPassword;
    private final TextView tvSubmit;
    private SetPasswordViewModel viewModel;
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.ivToggle, 1);
        sViewsWithIds.put(R.id.etPassword, 2);
        sViewsWithIds.put(R.id.ivClearPassword, 3);
        sViewsWithIds.put(R.id.tvSubmit, 4);
    }

    public FragmentSetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentSetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the single observed field, password.
        super(bindingComponent, root, 1);
        ivToggle = (ImageView) bindings[1];
        etPassword = (EditText) bindings[2];
        ivClearPassword = (ImageView) bindings[3];
        tvSubmit = (TextView) bindings[4];
        // The view model is read when the text changes, and edits are dropped while none is set.
        TextBindings.afterTextChanged(etPassword, text -> {
            if (viewModel != null) {
                viewModel.password.set(text);
            }
        });
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 11, the view model, is taken.
        if (variableId != 11) {
            return false;
        }
        viewModel = (SetPasswordViewModel) variable;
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
        SetPasswordViewModel vm = viewModel;
        // The registration follows the current view model's password, or is dropped when there is
        // none.
        updateRegistration(0, vm == null ? null : vm.password);
        // The value is written back on every pass, so a typed edit makes a round trip: watcher,
        // field change, rebind with the same text.
        TextBindings.setText(etPassword, vm == null ? null : vm.password.get());
        ClickBindingAdapter.onClickCommand(ivToggle, vm == null ? null : vm.toggleVisibilityCommand, false);
        ClickBindingAdapter.onClickCommand(ivClearPassword, vm == null ? null : vm.clearPasswordCommand, false);
        ClickBindingAdapter.onClickCommand(tvSubmit, vm == null ? null : vm.submitCommand, true);
    }
}
