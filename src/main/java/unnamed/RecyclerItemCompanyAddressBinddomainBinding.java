package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_company_address_binddomain.
 */
public class RecyclerItemCompanyAddressBinddomainBinding extends LayoutOnlyBinding {

    public RecyclerItemCompanyAddressBinddomainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
