package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_fav_content.
 */
public class FragmentFavContentBinding extends LayoutOnlyBinding {

    public FragmentFavContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
