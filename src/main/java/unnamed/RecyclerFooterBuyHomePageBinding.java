/*
 * Binds the footer row of a list: mapBindings finds tvFooter by id, and the constructor exposes it
 * for other code to fill; nothing is bound from data.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorvenix.gxzg.R;

/**
 * Binding of layout/recycler_footer_buy_home_page: the end-of-list line of the hot searches.
 */
public class RecyclerFooterBuyHomePageBinding extends LayoutOnlyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvFooter;

    static {
        // Index 1 here must match bindings[1] in the constructor and stay below the array size 2
        // passed to mapBindings.
        sViewsWithIds.put(R.id.tvFooter, 1);
    }

    public RecyclerFooterBuyHomePageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RecyclerFooterBuyHomePageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvFooter = (TextView) bindings[1];
    }
}
