/*
 * Exposes the picture, name, company, approval and price views of one search-result row for the
 * caller to fill. The public constructor collects the views into an array by id once, and the
 * private constructor casts slots 1 to 5 into the fields in the order registered below.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorvenix.gxzg.R;

/**
 * Binding of layout/recycler_item_buy_product_list: one search result.
 */
public class RecyclerItemBuyProductListBinding extends LayoutOnlyBinding {
    /**
     * Id-to-slot table; adding a view means a new slot here, a larger count in the mapBindings
     * call and a matching cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivProduct;
    public final TextView tvName;
    public final TextView tvCompany;
    public final TextView tvApproval;
    public final TextView tvPrice;

    static {
        sViewsWithIds.put(R.id.ivProduct, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvCompany, 3);
        sViewsWithIds.put(R.id.tvApproval, 4);
        sViewsWithIds.put(R.id.tvPrice, 5);
    }

    public RecyclerItemBuyProductListBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots cover indices 1 to 5 for the ids above, leaving slot 0 unused by this class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RecyclerItemBuyProductListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ivProduct = (ImageView) bindings[1];
        tvName = (TextView) bindings[2];
        tvCompany = (TextView) bindings[3];
        tvApproval = (TextView) bindings[4];
        tvPrice = (TextView) bindings[5];
    }
}
