/*
 * Abstract binding of the share panel. The generated subclass passes its root view up and
 * implements setViewModel, which keeps the ShareViewModel in the protected field.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.ui.dialog.ShareViewModel;

/**
 * Binding of the share panel (layout/dialog_share); DialogShareBinding binds its entries.
 */
public abstract class ShareDialogBinding extends ViewDataBinding {
    protected ShareViewModel viewModel;

    protected ShareDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ShareViewModel viewModel);
}
