/*
 * Binds a footer holding one end-time text. mapBindings fills a two-slot array from the root and
 * sViewsWithIds, and the constructor keeps the text view as tvEndTime for other code to set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;

/**
 * Binding of layout/recycler_footer_item_enter_prise_list: the record grid's update time.
 */
public class RecyclerFooterItemEnterPriseListBinding extends LayoutOnlyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvEndTime;

    static {
        sViewsWithIds.put(R.id.tvEndTime, 1);
    }

    public RecyclerFooterItemEnterPriseListBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots cover index 0 and the id index 1 registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RecyclerFooterItemEnterPriseListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The text is the layout's root view, which the binding maps at index 0.
        tvEndTime = (TextView) bindings[0];
    }
}
