/*
 * Wraps a layout root with no named views and no variables; both constructor arguments go straight
 * to LayoutOnlyBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_header_company_state_list.
 */
public class RecyclerHeaderCompanyStateListBinding extends LayoutOnlyBinding {

    public RecyclerHeaderCompanyStateListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
