package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_company_address_official.
 */
public class RecyclerItemCompanyAddressOfficialBinding extends LayoutOnlyBinding {

    public RecyclerItemCompanyAddressOfficialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
