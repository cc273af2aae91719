package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_product_business.
 */
public class FragmentProductBusinessBinding extends LayoutOnlyBinding {

    public FragmentProductBusinessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
