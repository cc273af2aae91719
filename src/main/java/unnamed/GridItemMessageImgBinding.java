/*
 * Binds one picture cell of a message grid. Each call to bind gives the picture's address string,
 * and ImageLoaders puts it into ivImg. Unlike the page bindings it has no view model, no variables
 * and no dirty flag; its content changes only through bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;

/**
 * Binding of layout/grid_item_message_img: one picture of a message
 */
public class GridItemMessageImgBinding extends ItemDataBinding<String> {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivImg;

    static {
        sViewsWithIds.put(R.id.ivImg, 1);
    }

    public GridItemMessageImgBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root and ivImg is slot 1, hence the size 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private GridItemMessageImgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ivImg = (ImageView) bindings[1];
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void bind(String data) {
        // Called with each item's address string; the loading itself is left to ImageLoaders.
        ImageLoaders.load(ivImg, data);
    }
}
