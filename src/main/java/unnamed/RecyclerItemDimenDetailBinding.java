package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_dimen_detail.
 */
public class RecyclerItemDimenDetailBinding extends LayoutOnlyBinding {

    public RecyclerItemDimenDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
