package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_release.
 */
public class RecyclerItemReleaseBinding extends LayoutOnlyBinding {

    public RecyclerItemReleaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
