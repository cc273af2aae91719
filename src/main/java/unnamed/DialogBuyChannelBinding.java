package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/dialog_buy_channel.
 */
public class DialogBuyChannelBinding extends LayoutOnlyBinding {

    public DialogBuyChannelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
