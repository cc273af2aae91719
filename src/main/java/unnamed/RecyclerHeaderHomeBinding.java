/*
 * Wraps an inflated layout root that has no named views and no variables, handing both arguments
 * to LayoutOnlyBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_header_home.
 */
public class RecyclerHeaderHomeBinding extends LayoutOnlyBinding {

    public RecyclerHeaderHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
