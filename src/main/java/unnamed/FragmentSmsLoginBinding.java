package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_sms_login.
 */
public class FragmentSmsLoginBinding extends LayoutOnlyBinding {

    public FragmentSmsLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
