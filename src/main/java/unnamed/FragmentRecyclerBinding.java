/*
 * Adds nothing to LayoutOnlyBinding; the constructor only passes on the component and the root
 * view.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_recycler.
 */
public class FragmentRecyclerBinding extends LayoutOnlyBinding {

    public FragmentRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
