/*
 * Wraps the root view through the LayoutOnlyBinding constructor and holds no views, variables or
 * bindings of its own.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_home_album.
 */
public class FragmentHomeAlbumBinding extends LayoutOnlyBinding {

    public FragmentHomeAlbumBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
