/*
 * Exposes the QR dialog's caption, image and close text. mapBindings fills an array from the
 * inflated root using the id table. The private constructor casts slots 1 to 3 into the fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;

/**
 * Binding of layout/dialog_wechat_photo: caption, QR image and close button (QrDialog fills them).
 */
public class DialogWechatPhotoBinding extends LayoutOnlyBinding {
    /**
     * Id-to-slot table read by mapBindings. The slot numbers must match the constructor's indices,
     * and slot 0 is the root's.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvQrTitle;
    public final ImageView ivQr;
    public final TextView tvQrClose;

    static {
        sViewsWithIds.put(R.id.tvQrTitle, 1);
        sViewsWithIds.put(R.id.ivQr, 2);
        sViewsWithIds.put(R.id.tvQrClose, 3);
    }

    public DialogWechatPhotoBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the caption, the image and the close text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogWechatPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvQrTitle = (TextView) bindings[1];
        ivQr = (ImageView) bindings[2];
        tvQrClose = (TextView) bindings[3];
    }
}
