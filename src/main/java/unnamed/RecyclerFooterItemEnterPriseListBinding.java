package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_footer_item_enter_prise_list.
 */
public class RecyclerFooterItemEnterPriseListBinding extends LayoutOnlyBinding {

    public RecyclerFooterItemEnterPriseListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
