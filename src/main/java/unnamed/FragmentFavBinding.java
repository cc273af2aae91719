package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_fav.
 */
public class FragmentFavBinding extends LayoutOnlyBinding {

    public FragmentFavBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
