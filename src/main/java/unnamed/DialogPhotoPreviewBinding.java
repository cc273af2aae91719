package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/dialog_photo_preview.
 */
public class DialogPhotoPreviewBinding extends LayoutOnlyBinding {

    public DialogPhotoPreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
