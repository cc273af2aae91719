package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_my_company_list.
 */
public class RecyclerItemMyCompanyListBinding extends LayoutOnlyBinding {

    public RecyclerItemMyCompanyListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
