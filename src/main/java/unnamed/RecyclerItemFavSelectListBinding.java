/*
 * Exposes the group name, group count and check mark views of one group-picker row; the binding
 * itself sets no content or check state. The public constructor maps the tree once by id, and the
 * private constructor casts slots 1 and 2 to text views and slot 3 to the image.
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
 * Binding of layout/recycler_item_fav_select_list: a row of the group picker (the adapter fills it).
 */
public class RecyclerItemFavSelectListBinding extends LayoutOnlyBinding {
    /**
     * Slot 3 must hold the ImageView id, because the private constructor casts it to ImageView;
     * the two text slots would swap silently.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvGroupName;
    public final TextView tvGroupCount;
    public final ImageView ivCheck;

    static {
        sViewsWithIds.put(R.id.tvGroupName, 1);
        sViewsWithIds.put(R.id.tvGroupCount, 2);
        sViewsWithIds.put(R.id.ivCheck, 3);
    }

    public RecyclerItemFavSelectListBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: 1 to 3 for the registered ids, 0 unused.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RecyclerItemFavSelectListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvGroupName = (TextView) bindings[1];
        tvGroupCount = (TextView) bindings[2];
        ivCheck = (ImageView) bindings[3];
    }
}
