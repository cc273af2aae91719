/*
 * Finds the name, legal and credit text views of a company search result once, by id, and keeps
 * them as fields for the adapter to write.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;

/**
 * Binding of layout/recycler_item_search_company: one company of the company search results. It
 * binds no variables; the adapter fills the views.
 */
public class RecyclerItemSearchCompanyBinding extends LayoutOnlyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvName;
    public final TextView tvLegal;
    public final TextView tvCredit;

    static {
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.tvLegal, 2);
        sViewsWithIds.put(R.id.tvCredit, 3);
    }

    public RecyclerItemSearchCompanyBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 is the root slot plus the three ids; the root itself gets no field here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RecyclerItemSearchCompanyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slots 1 to 3 line up with the ids put into sViewsWithIds.
        tvName = (TextView) bindings[1];
        tvLegal = (TextView) bindings[2];
        tvCredit = (TextView) bindings[3];
    }
}
