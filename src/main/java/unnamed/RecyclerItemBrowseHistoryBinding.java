package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_browse_history.
 */
public class RecyclerItemBrowseHistoryBinding extends LayoutOnlyBinding {

    public RecyclerItemBrowseHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
