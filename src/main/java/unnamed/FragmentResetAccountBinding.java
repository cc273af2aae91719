package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_reset_account.
 */
public class FragmentResetAccountBinding extends LayoutOnlyBinding {

    public FragmentResetAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
