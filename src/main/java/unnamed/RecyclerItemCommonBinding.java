/*
 * Exposes no view fields; the constructor passes the component and root straight to
 * LayoutOnlyBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_common.
 */
public class RecyclerItemCommonBinding extends LayoutOnlyBinding {

    public RecyclerItemCommonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
