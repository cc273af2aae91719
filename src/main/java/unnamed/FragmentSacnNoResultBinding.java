package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_sacn_no_result.
 */
public class FragmentSacnNoResultBinding extends LayoutOnlyBinding {

    public FragmentSacnNoResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
