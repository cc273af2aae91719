package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/dialog_action_sheet.
 */
public class DialogActionSheetBinding extends LayoutOnlyBinding {

    public DialogActionSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
