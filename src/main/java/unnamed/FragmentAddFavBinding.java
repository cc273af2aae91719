package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_add_fav.
 */
public class FragmentAddFavBinding extends LayoutOnlyBinding {

    public FragmentAddFavBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
