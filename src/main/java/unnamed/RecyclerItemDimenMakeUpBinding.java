package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_dimen_make_up.
 */
public class RecyclerItemDimenMakeUpBinding extends LayoutOnlyBinding {

    public RecyclerItemDimenMakeUpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
