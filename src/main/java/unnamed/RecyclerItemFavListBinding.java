package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_fav_list.
 */
public class RecyclerItemFavListBinding extends LayoutOnlyBinding {

    public RecyclerItemFavListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
