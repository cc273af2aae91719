/*
 * Exposes one row's label and value texts, resolved by id into a three-slot array; the constructor
 * takes slots 1 and 2 so the caller can fill both.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorvenix.gxzg.R;

/**
 * Binding of layout/recycler_item_buy_detail_list_child: one label/value row of a detail section.
 */
public class RecyclerItemBuyDetailListChildBinding extends LayoutOnlyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvLabel;
    public final TextView tvValue;

    static {
        // Label is registered at 1 and value at 2, in step with the casts below; changing one side
        // alone would put each text in the other's field.
        sViewsWithIds.put(R.id.tvLabel, 1);
        sViewsWithIds.put(R.id.tvValue, 2);
    }

    public RecyclerItemBuyDetailListChildBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RecyclerItemBuyDetailListChildBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvLabel = (TextView) bindings[1];
        tvValue = (TextView) bindings[2];
    }
}
