/*
 * Wraps a company row's inflated view so the adapter can reach its picture, name and code views by
 * field. The constructor pair resolves the views once from the layout's view ids.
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
 * Binding of layout/recycler_item_my_company_list: a claimed company's row (the adapter fills it).
 */
public class RecyclerItemMyCompanyListBinding extends LayoutOnlyBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
     * root, so the ids start at 1 and the array size is 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivImg;
    public final TextView tvName;
    public final TextView tvCode;

    static {
        sViewsWithIds.put(R.id.ivImg, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvCode, 3);
    }

    public RecyclerItemMyCompanyListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RecyclerItemMyCompanyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ivImg = (ImageView) bindings[1];
        tvName = (TextView) bindings[2];
        tvCode = (TextView) bindings[3];
    }
}
