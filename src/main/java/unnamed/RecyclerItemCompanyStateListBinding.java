/*
 * Exposes no view fields; callers reach the row only through its root, which goes straight to
 * LayoutOnlyBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_company_state_list.
 */
public class RecyclerItemCompanyStateListBinding extends LayoutOnlyBinding {

    public RecyclerItemCompanyStateListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
