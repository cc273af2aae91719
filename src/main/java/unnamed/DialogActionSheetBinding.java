/*
 * Looks up the action sheet's three views once, when the binding is built, and exposes them as
 * fields. No variables are bound, so the dialog code fills the title and adds the buttons itself.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;

/**
 * Binding of layout/dialog_action_sheet (ActionSheetDialog): the title, the box the option
 * buttons are added to, and "cancel".
 */
public class DialogActionSheetBinding extends LayoutOnlyBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is for the root,
     * hence 4 slots for 3 views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView titleTxt;
    public final LinearLayout buttonLayout;
    public final TextView cancelTxt;

    static {
        sViewsWithIds.put(R.id.title_txt, 1);
        sViewsWithIds.put(R.id.button_layout, 2);
        sViewsWithIds.put(R.id.cancel_txt, 3);
    }

    public DialogActionSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    /**
     * The casts assume the layout declares these ids with these view types; a mismatch throws
     * ClassCastException when the binding is created.
     */
    private DialogActionSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        titleTxt = (TextView) bindings[1];
        buttonLayout = (LinearLayout) bindings[2];
        cancelTxt = (TextView) bindings[3];
    }
}
