package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_product_detail.
 */
public class FragmentProductDetailBinding extends LayoutOnlyBinding {

    public FragmentProductDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
