/*
 * Gives the adapter the one ImageView of a comment picture cell, found once by id; nothing is
 * bound from data here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;

/**
 * Binding of layout/recycler_item_release_list_child, one picture of a comment.
 */
public class RecyclerItemReleaseListChildBinding extends LayoutOnlyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivPicture;

    static {
        sViewsWithIds.put(R.id.ivPicture, 1);
    }

    public RecyclerItemReleaseListChildBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2: slot 0 for the root, slot 1 for ivPicture.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RecyclerItemReleaseListChildBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Read from slot 1, the index given to R.id.ivPicture in the static block.
        ivPicture = (ImageView) bindings[1];
    }
}
