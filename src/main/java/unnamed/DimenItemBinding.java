/*
 * Shared base for the result-row bindings. The subclass maps its own layout and passes the slot
 * array, and this constructor casts slots 1 to 4 into the name and the three detail lines.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Views of a dimension-search result row (layouts recycler_item_dimen_*): the name and three
 * lines of details; DimenAdapter fills them by the row's type.
 */
public abstract class DimenItemBinding extends LayoutOnlyBinding {
    public final TextView tvName;
    public final TextView tvLine1;
    public final TextView tvLine2;
    public final TextView tvLine3;

    /**
     * The array must hold TextViews at slots 1 to 4 and be at least five long, with slot 0 being
     * the root's.
     */
    protected DimenItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvName = (TextView) bindings[1];
        tvLine1 = (TextView) bindings[2];
        tvLine2 = (TextView) bindings[3];
        tvLine3 = (TextView) bindings[4];
    }
}
