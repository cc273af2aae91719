package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_header_home_v2.
 */
public class RecyclerHeaderHomeV2Binding extends LayoutOnlyBinding {

    public RecyclerHeaderHomeV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
