package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_header_product.
 */
public class RecyclerHeaderProductBinding extends LayoutOnlyBinding {

    public RecyclerHeaderProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
