/*
 * Wraps a layout root that exposes no views and binds nothing, passing both arguments straight to
 * LayoutOnlyBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_footer_home.
 */
public class RecyclerFooterHomeBinding extends LayoutOnlyBinding {

    public RecyclerFooterHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
