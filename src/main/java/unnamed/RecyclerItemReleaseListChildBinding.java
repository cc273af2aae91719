package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_release_list_child.
 */
public class RecyclerItemReleaseListChildBinding extends LayoutOnlyBinding {

    public RecyclerItemReleaseListChildBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
