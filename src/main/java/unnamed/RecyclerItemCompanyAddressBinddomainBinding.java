/*
 * Exposes the text view of one bound-domain row. The public constructor maps the tree once into a
 * two-slot array, and the private constructor takes the field from slot 0 rather than from the
 * slot the table registers.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;

/**
 * Binding of layout/recycler_item_company_address_binddomain: one bound domain.
 */
public class RecyclerItemCompanyAddressBinddomainBinding extends LayoutOnlyBinding {
    /**
     * Registers the domain id at slot 1 of the array mapBindings builds.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvDomain;

    static {
        sViewsWithIds.put(R.id.tvDomain, 1);
    }

    public RecyclerItemCompanyAddressBinddomainBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: index 0 and the registered index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RecyclerItemCompanyAddressBinddomainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The text is the layout's root view, which the binding maps at index 0.
        tvDomain = (TextView) bindings[0];
    }
}
