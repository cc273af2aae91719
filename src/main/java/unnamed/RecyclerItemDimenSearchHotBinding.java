package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_dimen_search_hot.
 */
public class RecyclerItemDimenSearchHotBinding extends LayoutOnlyBinding {

    public RecyclerItemDimenSearchHotBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
