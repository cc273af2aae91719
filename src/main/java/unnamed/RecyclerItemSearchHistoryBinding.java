package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_search_history.
 */
public class RecyclerItemSearchHistoryBinding extends LayoutOnlyBinding {

    public RecyclerItemSearchHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
