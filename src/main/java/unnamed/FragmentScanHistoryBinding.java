/*
 * Holds only the scan-history view model for the screen. The binding updates no views:
 * invalidation, pending checks, field changes and the bind pass all do nothing.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dorvenix.gxzg.module.mine.history.ScanHistoryViewModel;

/**
 * Binding of layout/fragment_scan_history: nothing is bound; it keeps the view model.
 */
public class FragmentScanHistoryBinding extends ScanHistoryBinding {

    public FragmentScanHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed fields, and no mapBindings call because no views are looked up.
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setViewModel(ScanHistoryViewModel viewModel) {
        // No invalidation is needed, because no pass reads the view model.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 11) {
            return false;
        }
        setViewModel((ScanHistoryViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since nothing is ever scheduled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
