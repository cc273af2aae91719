package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_company_address.
 */
public class FragmentCompanyAddressBinding extends LayoutOnlyBinding {

    public FragmentCompanyAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
