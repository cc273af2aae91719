package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_search_company.
 */
public class RecyclerItemSearchCompanyBinding extends LayoutOnlyBinding {

    public RecyclerItemSearchCompanyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
