/*
 * Abstract binding that holds the more dialog's view model field; the concrete binding implements
 * setViewModel.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.ui.dialog.more.MoreDialogViewModel;

/**
 * Binding of the "more" popup menu (layout/dialog_more); DialogBindingImpl binds its five entries.
 */
public abstract class MoreDialogBinding extends ViewDataBinding {
    protected MoreDialogViewModel viewModel;

    protected MoreDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        // localFieldCount is passed to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(MoreDialogViewModel viewModel);
}
