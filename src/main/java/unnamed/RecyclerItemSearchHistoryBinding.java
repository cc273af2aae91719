/*
 * Finds the single tag text view of a search history item by id and keeps it for the adapter.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;

/**
 * Binding of layout/recycler_item_search_history: one keyword tag of a search tab's history. It
 * binds no variables; the adapter fills the views.
 */
public class RecyclerItemSearchHistoryBinding extends LayoutOnlyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvTag;

    static {
        sViewsWithIds.put(R.id.tvTag, 1);
    }

    public RecyclerItemSearchHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2 covers the root in slot 0 and tvTag in slot 1; a second view would need its own
        // id entry and size 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RecyclerItemSearchHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvTag = (TextView) bindings[1];
    }
}
