/*
 * Exposes the label and value text views of one info-dialog row. The public constructor maps the
 * inflated tree once, and the private constructor casts slots 1 and 2 into the two fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorvenix.gxzg.R;

/**
 * Binding of layout/recycler_item_buy_info_list: one label/value row of the info dialog.
 */
public class RecyclerItemBuyInfoListBinding extends LayoutOnlyBinding {
    /**
     * The numbers put here are the array indices the private constructor reads, so both places
     * must change together.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvLabel;
    public final TextView tvName;

    static {
        sViewsWithIds.put(R.id.tvLabel, 1);
        sViewsWithIds.put(R.id.tvName, 2);
    }

    public RecyclerItemBuyInfoListBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the ids take 1 and 2, and slot 0 goes unread.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RecyclerItemBuyInfoListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvLabel = (TextView) bindings[1];
        tvName = (TextView) bindings[2];
    }
}
