package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_main_business.
 */
public class RecyclerItemMainBusinessBinding extends LayoutOnlyBinding {

    public RecyclerItemMainBusinessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
