/*
 * Two-way binds the password-login form. Watchers installed once in the constructor push every
 * edit of the account and password boxes into the view model's username and password.
 * executeBindings registers those two observables as fields 0 and 1 and writes their values back
 * into the boxes, so a change made in the view model reaches the screen through onFieldChange and
 * a rebind. The clear-account cross is a plain listener set once; the other taps are commands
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
import com.dorvenix.gxzg.module.user.pwd.PwdLoginViewModel;

/**
 * Binding of layout/fragment_pwd_login: account and password boxes are two-way bound to the view
 * model; the eye toggles the password's visibility (the fragment swaps icon and masking), the
 * crosses clear, and the login, SMS-login and forgotten-password entries run their commands.
 */
public class FragmentPwdLoginBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Only these two views are public, so code outside the binding can reach them but not the
     * rest.
     */
    public final ImageView ivToggle;
    public final EditText etPassword;
    private final EditText etUsername;
    private final ImageView ivClearUsername;
    private final ImageView ivClearPassword;
    private final TextView tvLogin;
    private final TextView tvSmsLogin;
    private final TextView tvForgetPassword;
    /**
     * Read by the watchers and the clear listener at event time, so replacing it through
     * setVariable redirects edits without adding the listeners again.
     */
    private PwdLoginViewModel viewModel;
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.ivToggle, 1);
        sViewsWithIds.put(R.id.etPassword, 2);
        sViewsWithIds.put(R.id.etUsername, 3);
        sViewsWithIds.put(R.id.ivClearUsername, 4);
        sViewsWithIds.put(R.id.ivClearPassword, 5);
        sViewsWithIds.put(R.id.tvLogin, 6);
        sViewsWithIds.put(R.id.tvSmsLogin, 7);
        sViewsWithIds.put(R.id.tvForgetPassword, 8);
    }

    public FragmentPwdLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentPwdLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed fields: username as 0 and password as 1.
        super(bindingComponent, root, 2);
        ivToggle = (ImageView) bindings[1];
        etPassword = (EditText) bindings[2];
        etUsername = (EditText) bindings[3];
        ivClearUsername = (ImageView) bindings[4];
        ivClearPassword = (ImageView) bindings[5];
        tvLogin = (TextView) bindings[6];
        tvSmsLogin = (TextView) bindings[7];
        tvForgetPassword = (TextView) bindings[8];
        // While no view model is set, typed text is dropped instead of stored.
        TextBindings.afterTextChanged(etUsername, text -> {
            if (viewModel != null) {
                viewModel.username.set(text);
            }
        });
        TextBindings.afterTextChanged(etPassword, text -> {
            if (viewModel != null) {
                viewModel.password.set(text);
            }
        });
        // Clearing goes through username, and its registration then triggers the rebind that
        // empties the box.
        ivClearUsername.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.username.set("");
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
        viewModel = (PwdLoginViewModel) variable;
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
        PwdLoginViewModel vm = viewModel;
        updateRegistration(0, vm == null ? null : vm.username);
        updateRegistration(1, vm == null ? null : vm.password);
        // The value is written back on every pass. A typed edit therefore makes a round trip: the
        // watcher sets username, the registered field reports the change, and the rebind writes
        // the same text back.
        TextBindings.setText(etUsername, vm == null ? null : vm.username.get());
        TextBindings.setText(etPassword, vm == null ? null : vm.password.get());
        ClickBindingAdapter.onClickCommand(ivToggle, vm == null ? null : vm.toggleVisibilityCommand, false);
        ClickBindingAdapter.onClickCommand(ivClearPassword, vm == null ? null : vm.clearPasswordCommand, false);
        ClickBindingAdapter.onClickCommand(tvLogin, vm == null ? null : vm.loginCommand, true);
        ClickBindingAdapter.onClickCommand(tvSmsLogin, vm == null ? null : vm.smsLoginCommand, false);
        ClickBindingAdapter.onClickCommand(tvForgetPassword, vm == null ? null : vm.resetPasswordCommand, false);
    }
}
