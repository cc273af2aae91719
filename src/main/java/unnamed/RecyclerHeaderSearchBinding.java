/*
 * Holds the count text of the search results header, taken from slot 1 of the two-slot array that
 * mapBindings builds from sViewsWithIds.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;

/**
 * Binding of layout/recycler_header_search: the result count above the company search results. It
 * binds no variables; the adapter fills the views.
 */
public class RecyclerHeaderSearchBinding extends LayoutOnlyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvCount;

    static {
        sViewsWithIds.put(R.id.tvCount, 1);
    }

    public RecyclerHeaderSearchBinding(DataBindingComponent bindingComponent, View root) {
        // The size 2 covers index 0 and the single id index 1; a second view would need index 2
        // and a size of 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RecyclerHeaderSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvCount = (TextView) bindings[1];
    }
}
