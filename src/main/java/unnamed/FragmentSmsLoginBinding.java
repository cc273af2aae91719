/*
 * Binds the SMS login screen to SmsLoginViewModel: clicks go one way, and the phone number goes
 * both ways. Typing reaches viewModel.phone through the afterTextChanged listener. A change to
 * phone reaches onFieldChange through the registration made in executeBindings and marks the
 * binding dirty. The next pass writes the text back into etPhone and rebinds the clear and
 * request-code commands. setVariable and invalidateAll only schedule a pass; executeBindings runs
 * it.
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
import com.dorvenix.gxzg.module.user.sms.SmsLoginViewModel;

/**
 * Binding of layout/fragment_sms_login: the phone box is two-way bound to the view model's phone;
 * the cross clears it and the button requests the code (through the slider). The fragment fills
 * the agreement line.
 */
public class FragmentSmsLoginBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is the root, so four
     * views need an array of 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvAgreement;
    private final EditText etPhone;
    private final ImageView ivClear;
    private final TextView tvGetCode;
    private SmsLoginViewModel viewModel;
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.tvAgreement, 1);
        sViewsWithIds.put(R.id.etPhone, 2);
        sViewsWithIds.put(R.id.ivClear, 3);
        sViewsWithIds.put(R.id.tvGetCode, 4);
    }

    public FragmentSmsLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentSmsLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only viewModel.phone, which executeBindings
        // registers as field 0.
        super(bindingComponent, root, 1);
        tvAgreement = (TextView) bindings[1];
        etPhone = (EditText) bindings[2];
        ivClear = (ImageView) bindings[3];
        tvGetCode = (TextView) bindings[4];
        TextBindings.afterTextChanged(etPhone, text -> {
            // Text typed before a view model is set is not stored anywhere.
            if (viewModel != null) {
                viewModel.phone.set(text);
            }
        });
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules a first pass at once, so the views are bound before setVariable, with null
        // commands.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable 11 belongs to this layout; false tells the caller the variable was not
        // used here.
        if (variableId != 11) {
            return false;
        }
        viewModel = (SmsLoginViewModel) variable;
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
        // Cleared before the view model is read, so a change that arrives during the pass marks
        // the binding dirty again and gets its own pass.
        dirty = false;
        SmsLoginViewModel vm = viewModel;
        // Registering again on each pass moves the listener to the current view model's phone, or
        // drops it when the view model is null.
        updateRegistration(0, vm == null ? null : vm.phone);
        TextBindings.setText(etPhone, vm == null ? null : vm.phone.get());
        ClickBindingAdapter.onClickCommand(ivClear, vm == null ? null : vm.clearPhoneCommand, false);
        ClickBindingAdapter.onClickCommand(tvGetCode, vm == null ? null : vm.requestCodeCommand, true);
    }
}
