package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_dimen_un_make_up.
 */
public class RecyclerItemDimenUnMakeUpBinding extends LayoutOnlyBinding {

    public RecyclerItemDimenUnMakeUpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
