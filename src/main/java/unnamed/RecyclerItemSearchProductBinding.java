/*
 * Locates a product search result's picture, name, company, bar code and price views once by id,
 * and exposes them as fields that the adapter writes.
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
 * Binding of layout/recycler_item_search_product: one product of the product search results. It
 * binds no variables; the adapter fills the views.
 */
public class RecyclerItemSearchProductBinding extends LayoutOnlyBinding {
    /**
     * Ids get slots 1 to 5 in field order; slot 0 belongs to the root, which is why mapBindings is
     * asked for 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivImg;
    public final TextView tvName;
    public final TextView tvCompany;
    public final TextView tvBarCode;
    public final TextView tvPrice;

    static {
        sViewsWithIds.put(R.id.ivImg, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvCompany, 3);
        sViewsWithIds.put(R.id.tvBarCode, 4);
        sViewsWithIds.put(R.id.tvPrice, 5);
    }

    public RecyclerItemSearchProductBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RecyclerItemSearchProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Every cast must match the view type the layout declares for that id, or the constructor
        // throws ClassCastException; the slot numbers follow the map above.
        ivImg = (ImageView) bindings[1];
        tvName = (TextView) bindings[2];
        tvCompany = (TextView) bindings[3];
        tvBarCode = (TextView) bindings[4];
        tvPrice = (TextView) bindings[5];
    }
}
