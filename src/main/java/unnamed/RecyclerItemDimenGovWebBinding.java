package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_dimen_gov_web.
 */
public class RecyclerItemDimenGovWebBinding extends LayoutOnlyBinding {

    public RecyclerItemDimenGovWebBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
