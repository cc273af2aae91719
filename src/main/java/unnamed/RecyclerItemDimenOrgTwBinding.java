package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_dimen_org_tw.
 */
public class RecyclerItemDimenOrgTwBinding extends LayoutOnlyBinding {

    public RecyclerItemDimenOrgTwBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
