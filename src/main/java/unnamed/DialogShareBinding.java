package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/dialog_share.
 */
public class DialogShareBinding extends LayoutOnlyBinding {

    public DialogShareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
