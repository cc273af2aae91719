package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_dimen_org_sc.
 */
public class RecyclerItemDimenOrgScBinding extends LayoutOnlyBinding {

    public RecyclerItemDimenOrgScBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
