package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_fav_select_list.
 */
public class RecyclerItemFavSelectListBinding extends LayoutOnlyBinding {

    public RecyclerItemFavSelectListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
