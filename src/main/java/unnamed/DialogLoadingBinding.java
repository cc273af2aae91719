/*
 * Binds the loading dialog's layout without mapping any views, only passing the root view up.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/dialog_loading.
 */
public class DialogLoadingBinding extends LayoutOnlyBinding {

    public DialogLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
