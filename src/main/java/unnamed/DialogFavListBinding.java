package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/dialog_fav_list.
 */
public class DialogFavListBinding extends LayoutOnlyBinding {

    public DialogFavListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
