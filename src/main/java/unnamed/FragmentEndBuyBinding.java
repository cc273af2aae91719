package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_end_buy.
 */
public class FragmentEndBuyBinding extends LayoutOnlyBinding {

    public FragmentEndBuyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
