package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_header_dimen_search.
 */
public class RecyclerHeaderDimenSearchBinding extends LayoutOnlyBinding {

    public RecyclerHeaderDimenSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
