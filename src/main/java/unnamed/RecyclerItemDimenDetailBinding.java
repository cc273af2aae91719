/*
 * Exposes the key and value text views of one dimension-detail row. The public constructor maps
 * the inflated tree once by id, and the private constructor casts slot 1 into the key field and
 * slot 2 into the value field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;

/**
 * Binding of layout/recycler_item_dimen_detail, one key/value row of a dimension detail.
 */
public class RecyclerItemDimenDetailBinding extends LayoutOnlyBinding {
    /**
     * Both fields are TextViews, so swapping these two numbers would silently exchange key and
     * value rather than fail.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvKey;
    public final TextView tvValue;

    static {
        sViewsWithIds.put(R.id.tvKey, 1);
        sViewsWithIds.put(R.id.tvValue, 2);
    }

    public RecyclerItemDimenDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: index 0 is unread, 1 and 2 hold the key and value.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RecyclerItemDimenDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvKey = (TextView) bindings[1];
        tvValue = (TextView) bindings[2];
    }
}
