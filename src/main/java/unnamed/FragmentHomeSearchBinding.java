/*
 * Wraps the root view through the LayoutOnlyBinding constructor and holds no views, variables or
 * bindings of its own.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_home_search.
 */
public class FragmentHomeSearchBinding extends LayoutOnlyBinding {

    public FragmentHomeSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
