package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_product_basic_info.
 */
public class FragmentProductBasicInfoBinding extends LayoutOnlyBinding {

    public FragmentProductBasicInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
