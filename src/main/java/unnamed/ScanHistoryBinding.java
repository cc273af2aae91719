/*
 * Leaves view lookup and binding to a subclass, which must implement setViewModel and may keep the
 * model in the protected viewModel field.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.module.mine.history.ScanHistoryViewModel;

/**
 * The scan history wrapper: only the container (R.id.flContainer) of the history list.
 */
public abstract class ScanHistoryBinding extends ViewDataBinding {
    protected ScanHistoryViewModel viewModel;

    protected ScanHistoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        // localFieldCount is the number of observable slots the subclass registers.
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ScanHistoryViewModel viewModel);
}
