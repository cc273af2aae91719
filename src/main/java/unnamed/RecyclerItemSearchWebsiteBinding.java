/*
 * Finds the name, URL and company text views of a website search result once by id, for the
 * adapter to fill.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;

/**
 * Binding of layout/recycler_item_search_website: one site of the website search results. It binds
 * no variables; the adapter fills the views.
 */
public class RecyclerItemSearchWebsiteBinding extends LayoutOnlyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvName;
    public final TextView tvUrl;
    public final TextView tvCompany;

    static {
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.tvUrl, 2);
        sViewsWithIds.put(R.id.tvCompany, 3);
    }

    public RecyclerItemSearchWebsiteBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4: slot 0 for the root, then the three ids mapped in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RecyclerItemSearchWebsiteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The slot numbers read here must stay equal to those stored in sViewsWithIds, or a view
        // lands in the wrong field.
        tvName = (TextView) bindings[1];
        tvUrl = (TextView) bindings[2];
        tvCompany = (TextView) bindings[3];
    }
}
