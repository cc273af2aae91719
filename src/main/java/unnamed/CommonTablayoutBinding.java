package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/common_tablayout.
 */
public class CommonTablayoutBinding extends LayoutOnlyBinding {

    public CommonTablayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
