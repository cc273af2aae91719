package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_scan_history.
 */
public class RecyclerItemScanHistoryBinding extends LayoutOnlyBinding {

    public RecyclerItemScanHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
