/*
 * Holds the single picture view of one preview page. mapBindings finds it through the one-entry id
 * table, and the constructor casts it from slot 1 of the returned array.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorvenix.gxzg.R;

/**
 * Binding of layout/dialog_item_photo: one picture of the preview pager.
 */
public class DialogItemPhotoBinding extends LayoutOnlyBinding {
    /**
     * Maps ivPhoto to slot 1. Slot 0 is the root's.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivPhoto;

    static {
        sViewsWithIds.put(R.id.ivPhoto, 1);
    }

    public DialogItemPhotoBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the picture.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DialogItemPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ivPhoto = (ImageView) bindings[1];
    }
}
