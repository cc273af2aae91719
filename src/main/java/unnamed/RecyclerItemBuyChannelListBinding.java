/*
 * Exposes a channel row's name and price texts, resolved by id into a three-slot array and cast
 * from slots 1 and 2; nothing here formats or sets the price.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorvenix.gxzg.R;

/**
 * Binding of layout/recycler_item_buy_channel_list: one buying channel.
 */
public class RecyclerItemBuyChannelListBinding extends LayoutOnlyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvName;
    public final TextView tvPrice;

    static {
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.tvPrice, 2);
    }

    public RecyclerItemBuyChannelListBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots cover index 0 plus the two id indices; a new view would need index 3 and a
        // size of 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RecyclerItemBuyChannelListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvName = (TextView) bindings[1];
        tvPrice = (TextView) bindings[2];
    }
}
