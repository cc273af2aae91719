package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_home_dimen.
 */
public class RecyclerItemHomeDimenBinding extends LayoutOnlyBinding {

    public RecyclerItemHomeDimenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
