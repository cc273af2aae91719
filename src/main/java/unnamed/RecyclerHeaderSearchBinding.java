package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_header_search.
 */
public class RecyclerHeaderSearchBinding extends LayoutOnlyBinding {

    public RecyclerHeaderSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
