package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_dimen_drug_store.
 */
public class RecyclerItemDimenDrugStoreBinding extends LayoutOnlyBinding {

    public RecyclerItemDimenDrugStoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
