/*
 * Exposes the rank and text views of one hot key in the dimension search for the adapter to fill.
 * The public constructor maps the inflated tree once by id, and the private constructor casts slot
 * 1 into the rank field and slot 2 into the text field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;

/**
 * Binding of layout/recycler_item_dimen_search_hot, a hot key of the dimension search: its rank
 * and its text.
 */
public class RecyclerItemDimenSearchHotBinding extends LayoutOnlyBinding {
    /**
     * Rank and name are both TextViews, so swapped numbers here would show the key in the rank
     * position without any cast failure.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvIndex;
    public final TextView tvName;

    static {
        sViewsWithIds.put(R.id.tvIndex, 1);
        sViewsWithIds.put(R.id.tvName, 2);
    }

    public RecyclerItemDimenSearchHotBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: 0 unread, 1 and 2 mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RecyclerItemDimenSearchHotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvIndex = (TextView) bindings[1];
        tvName = (TextView) bindings[2];
    }
}
