package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_pwd_login.
 */
public class FragmentPwdLoginBinding extends LayoutOnlyBinding {

    public FragmentPwdLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
