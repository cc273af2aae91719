/*
 * Layout-only binding that also exposes the row's root view as its text view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/list_item_history_pup: one entry of a long-press menu (the row is its text).
 */
public class ListItemHistoryPupBinding extends LayoutOnlyBinding {
    public final TextView tvText;

    public ListItemHistoryPupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The root itself is cast, so the layout's root must be a TextView or construction throws
        // ClassCastException.
        tvText = (TextView) root;
    }
}
