/*
 * Exposes the name text of a browsed-product row. mapBindings resolves the id registered at index
 * 1 into a two-slot array, and the constructor keeps slot 1 as tvName, leaving the text to the
 * caller.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorvenix.gxzg.R;

/**
 * Binding of layout/recycler_item_buy_browse_history: one browsed product's name.
 */
public class RecyclerItemBuyBrowseHistoryBinding extends LayoutOnlyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvName;

    static {
        // This index and the bindings[1] read in the constructor must agree.
        sViewsWithIds.put(R.id.tvName, 1);
    }

    public RecyclerItemBuyBrowseHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RecyclerItemBuyBrowseHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvName = (TextView) bindings[1];
    }
}
