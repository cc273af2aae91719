/*
 * Exposes the name and count text views of one record-grid cell for the adapter to fill. The
 * public constructor maps the tree once by id into an array, and the private constructor casts
 * slots 1 and 2 into the two fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;

/**
 * Binding of layout/recycler_item_enter_prise_list: a record-grid cell (name and count).
 */
public class RecyclerItemEnterPriseListBinding extends LayoutOnlyBinding {
    /**
     * Both entries are TextViews, so an exchanged number here would put the count in the name view
     * without a cast error.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvName;
    public final TextView tvCount;

    static {
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.tvCount, 2);
    }

    public RecyclerItemEnterPriseListBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: slot 0 unread, 1 and 2 for name and count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RecyclerItemEnterPriseListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvName = (TextView) bindings[1];
        tvCount = (TextView) bindings[2];
    }
}
