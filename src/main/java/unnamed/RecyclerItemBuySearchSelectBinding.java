/*
 * Exposes the single text view of one drop-down category row. The public constructor maps the view
 * by id into slot 1, and the private constructor casts that slot into the field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorvenix.gxzg.R;

/**
 * Binding of layout/recycler_item_buy_search_select: one category of the drop-down.
 */
public class RecyclerItemBuySearchSelectBinding extends LayoutOnlyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvText;

    static {
        sViewsWithIds.put(R.id.tvText, 1);
    }

    public RecyclerItemBuySearchSelectBinding(DataBindingComponent bindingComponent, View root) {
        // The size 2 leaves slot 0 unread and slot 1 for the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RecyclerItemBuySearchSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvText = (TextView) bindings[1];
    }
}
