package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_special_hot_list.
 */
public class RecyclerItemSpecialHotListBinding extends LayoutOnlyBinding {

    public RecyclerItemSpecialHotListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
