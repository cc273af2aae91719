/*
 * Exposes a detail section's title text, more arrow and child container as public fields.
 * mapBindings finds them by id into a four-slot array, and the constructor casts slots 1 to 3.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorvenix.gxzg.R;

/**
 * Binding of layout/recycler_item_buy_detail_list: a detail section (title, its rows, an arrow when it opens more).
 */
public class RecyclerItemBuyDetailListBinding extends LayoutOnlyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvTitle;
    public final ImageView ivMore;
    public final LinearLayout llChildren;

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivMore, 2);
        sViewsWithIds.put(R.id.llChildren, 3);
    }

    public RecyclerItemBuyDetailListBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots span indices 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RecyclerItemBuyDetailListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The casts fix the view types the layout must use, a TextView, an ImageView and a
        // LinearLayout, or construction throws ClassCastException.
        tvTitle = (TextView) bindings[1];
        ivMore = (ImageView) bindings[2];
        llChildren = (LinearLayout) bindings[3];
    }
}
