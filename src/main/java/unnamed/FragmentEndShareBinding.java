package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_end_share.
 */
public class FragmentEndShareBinding extends LayoutOnlyBinding {

    public FragmentEndShareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
