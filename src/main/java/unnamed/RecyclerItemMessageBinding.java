package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_message.
 */
public class RecyclerItemMessageBinding extends LayoutOnlyBinding {

    public RecyclerItemMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
