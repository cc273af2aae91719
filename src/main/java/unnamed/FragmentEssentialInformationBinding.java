package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_essential_information.
 */
public class FragmentEssentialInformationBinding extends LayoutOnlyBinding {

    public FragmentEssentialInformationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
