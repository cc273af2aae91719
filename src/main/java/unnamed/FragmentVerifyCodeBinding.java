package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_verify_code.
 */
public class FragmentVerifyCodeBinding extends LayoutOnlyBinding {

    public FragmentVerifyCodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
