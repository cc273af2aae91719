/*
 * Binds the base recycler layout and adds no fields; the constructor only forwards the component
 * and root to LayoutOnlyBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_base_recycler.
 */
public class FragmentBaseRecyclerBinding extends LayoutOnlyBinding {

    public FragmentBaseRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
