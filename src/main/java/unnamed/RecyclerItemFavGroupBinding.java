/*
 * Exposes the name and count text views of one favourites group row. The public constructor maps
 * the inflated tree once by id, and the private constructor casts slot 1 into the name field and
 * slot 2 into the count field; nothing here sets their text.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;

/**
 * Binding of layout/recycler_item_fav_group: a favourites group row (the adapter fills it).
 */
public class RecyclerItemFavGroupBinding extends LayoutOnlyBinding {
    /**
     * The slot numbers here are the indices the private constructor reads; both are TextViews, so
     * a mix-up would not fail a cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvGroupName;
    public final TextView tvGroupCount;

    static {
        sViewsWithIds.put(R.id.tvGroupName, 1);
        sViewsWithIds.put(R.id.tvGroupCount, 2);
    }

    public RecyclerItemFavGroupBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: index 0 is unread.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RecyclerItemFavGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvGroupName = (TextView) bindings[1];
        tvGroupCount = (TextView) bindings[2];
    }
}
