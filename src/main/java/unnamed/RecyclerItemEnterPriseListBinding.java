package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_enter_prise_list.
 */
public class RecyclerItemEnterPriseListBinding extends LayoutOnlyBinding {

    public RecyclerItemEnterPriseListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
