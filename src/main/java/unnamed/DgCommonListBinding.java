/*
 * Binding with no views or variables of its own; it only passes the component and root to
 * LayoutOnlyBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/dg_common_list.
 */
public class DgCommonListBinding extends LayoutOnlyBinding {

    public DgCommonListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
