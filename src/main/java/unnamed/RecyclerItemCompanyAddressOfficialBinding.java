/*
 * Exposes the picture and name views of one certification cell for the adapter to fill. The public
 * constructor maps the inflated tree once, putting the image at slot 1 and the name at slot 2, and
 * the private constructor casts those slots into the two fields.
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
 * Binding of layout/recycler_item_company_address_official: a certification cell (picture and name).
 */
public class RecyclerItemCompanyAddressOfficialBinding extends LayoutOnlyBinding {
    /**
     * The slot numbers here and the indices read in the private constructor must stay in step, or
     * a field receives the wrong view type and the cast fails.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivImg;
    public final TextView tvName;

    static {
        sViewsWithIds.put(R.id.ivImg, 1);
        sViewsWithIds.put(R.id.tvName, 2);
    }

    public RecyclerItemCompanyAddressOfficialBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots leave index 0 unread and indices 1 and 2 for the ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RecyclerItemCompanyAddressOfficialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ivImg = (ImageView) bindings[1];
        tvName = (TextView) bindings[2];
    }
}
