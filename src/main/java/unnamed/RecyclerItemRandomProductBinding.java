package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_random_product.
 */
public class RecyclerItemRandomProductBinding extends LayoutOnlyBinding {

    public RecyclerItemRandomProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
