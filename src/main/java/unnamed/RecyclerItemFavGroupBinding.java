package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_fav_group.
 */
public class RecyclerItemFavGroupBinding extends LayoutOnlyBinding {

    public RecyclerItemFavGroupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
