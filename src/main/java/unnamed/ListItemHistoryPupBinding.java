package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/list_item_history_pup.
 */
public class ListItemHistoryPupBinding extends LayoutOnlyBinding {

    public ListItemHistoryPupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
