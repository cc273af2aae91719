/*
 * Exposes the views of one product row, an image plus texts for name, bar code and company, as
 * public fields for other code to fill. mapBindings resolves the ids in sViewsWithIds, and the
 * constructor casts slots 1 to 4 of the result.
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
 * Binding of layout/recycler_item_app_product_list: a company product row.
 */
public class RecyclerItemAppProductListBinding extends LayoutOnlyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivImg;
    public final TextView tvName;
    public final TextView tvBarCode;
    public final TextView tvCompany;

    static {
        sViewsWithIds.put(R.id.ivImg, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvBarCode, 3);
        sViewsWithIds.put(R.id.tvCompany, 4);
    }

    public RecyclerItemAppProductListBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots hold indices 0 to 4, the largest id index being 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RecyclerItemAppProductListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast throws ClassCastException at construction if the layout's view with that id is
        // of another type.
        ivImg = (ImageView) bindings[1];
        tvName = (TextView) bindings[2];
        tvBarCode = (TextView) bindings[3];
        tvCompany = (TextView) bindings[4];
    }
}
