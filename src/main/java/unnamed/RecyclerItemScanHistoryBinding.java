/*
 * Holds a scan history row's picture, name, description, time and tvFav views, located once by id.
 * No data is bound here; the adapter writes each view.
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
 * Binding of layout/recycler_item_scan_history: a scanned product's row (the adapter fills it).
 */
public class RecyclerItemScanHistoryBinding extends LayoutOnlyBinding {
    /**
     * Ids map to slots 1 to 5 in the order the fields are read; slot 0 is the root, hence size 6
     * in mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivImg;
    public final TextView tvName;
    public final TextView tvDesc;
    public final TextView tvTime;
    public final TextView tvFav;

    static {
        sViewsWithIds.put(R.id.ivImg, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvDesc, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.tvFav, 5);
    }

    public RecyclerItemScanHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RecyclerItemScanHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast has to match the layout's view type for that id, otherwise the constructor
        // throws ClassCastException.
        ivImg = (ImageView) bindings[1];
        tvName = (TextView) bindings[2];
        tvDesc = (TextView) bindings[3];
        tvTime = (TextView) bindings[4];
        tvFav = (TextView) bindings[5];
    }
}
