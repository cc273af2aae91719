/*
 * Exposes the dealer name, product name, address and price views of one dealer row, all text
 * views, for the adapter to fill. The public constructor maps the tree once by id into an array,
 * and the private constructor casts slots 1 to 4 into the fields in registration order.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;

/**
 * Binding of layout/recycler_item_dealer: a dealer row.
 */
public class RecyclerItemDealerBinding extends LayoutOnlyBinding {
    /**
     * Id-to-slot table; since every field is a TextView, a swapped slot number here would not fail
     * the cast but would put text in the wrong view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvDealerName;
    public final TextView tvProductName;
    public final TextView tvAddress;
    public final TextView tvPrice;

    static {
        sViewsWithIds.put(R.id.tvDealerName, 1);
        sViewsWithIds.put(R.id.tvProductName, 2);
        sViewsWithIds.put(R.id.tvAddress, 3);
        sViewsWithIds.put(R.id.tvPrice, 4);
    }

    public RecyclerItemDealerBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: 1 to 4 for the ids, slot 0 unread.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RecyclerItemDealerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvDealerName = (TextView) bindings[1];
        tvProductName = (TextView) bindings[2];
        tvAddress = (TextView) bindings[3];
        tvPrice = (TextView) bindings[4];
    }
}
