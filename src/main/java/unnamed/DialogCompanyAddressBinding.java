package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/dialog_company_address.
 */
public class DialogCompanyAddressBinding extends LayoutOnlyBinding {

    public DialogCompanyAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
