package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_scan_history.
 */
public class FragmentScanHistoryBinding extends LayoutOnlyBinding {

    public FragmentScanHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
