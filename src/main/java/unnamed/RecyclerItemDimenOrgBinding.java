package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_dimen_org.
 */
public class RecyclerItemDimenOrgBinding extends LayoutOnlyBinding {

    public RecyclerItemDimenOrgBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
