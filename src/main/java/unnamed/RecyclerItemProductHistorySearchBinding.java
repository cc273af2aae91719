/*
 * Exposes no views by field; the constructor only passes the component and root on to
 * LayoutOnlyBinding, so callers look views up themselves.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_product_history_search.
 */
public class RecyclerItemProductHistorySearchBinding extends LayoutOnlyBinding {

    public RecyclerItemProductHistorySearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
