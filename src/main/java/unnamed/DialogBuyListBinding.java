package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/dialog_buy_list.
 */
public class DialogBuyListBinding extends LayoutOnlyBinding {

    public DialogBuyListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
