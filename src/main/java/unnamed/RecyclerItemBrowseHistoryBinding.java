/*
 * Keeps the row's name text, found by id through mapBindings, as the one public field; the
 * two-slot array holds index 0 and the id index 1.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;

/**
 * Binding of layout/recycler_item_browse_history: one row of a search tab's browse history. It
 * binds no variables; the adapter fills the views.
 */
public class RecyclerItemBrowseHistoryBinding extends LayoutOnlyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvName;

    static {
        sViewsWithIds.put(R.id.tvName, 1);
    }

    public RecyclerItemBrowseHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RecyclerItemBrowseHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The cast throws ClassCastException if the view with id tvName in the layout is not a
        // TextView.
        tvName = (TextView) bindings[1];
    }
}
