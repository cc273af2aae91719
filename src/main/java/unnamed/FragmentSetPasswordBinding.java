package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_set_password.
 */
public class FragmentSetPasswordBinding extends LayoutOnlyBinding {

    public FragmentSetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
