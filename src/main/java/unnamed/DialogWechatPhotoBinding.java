package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/dialog_wechat_photo.
 */
public class DialogWechatPhotoBinding extends LayoutOnlyBinding {

    public DialogWechatPhotoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
