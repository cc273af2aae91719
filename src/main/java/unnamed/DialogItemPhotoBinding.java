package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/dialog_item_photo.
 */
public class DialogItemPhotoBinding extends LayoutOnlyBinding {

    public DialogItemPhotoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
