/*
 * Finds the message and the two button texts once through mapBindings and exposes them for the
 * dialog code to fill and wire. No variables are bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;

/**
 * Binding of layout/dialog_common: a message with "cancel" and "OK".
 */
public class DialogCommonBinding extends LayoutOnlyBinding {
    /**
     * Gives slots 1 to 3 of the four-slot array that mapBindings fills; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView contentTxt;
    public final TextView negativeTxt;
    public final TextView positiveTxt;

    static {
        sViewsWithIds.put(R.id.content_txt, 1);
        sViewsWithIds.put(R.id.negative_txt, 2);
        sViewsWithIds.put(R.id.positive_txt, 3);
    }

    public DialogCommonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    /**
     * The casts rely on the layout's view types for these ids; a mismatch throws
     * ClassCastException when the binding is created.
     */
    private DialogCommonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        contentTxt = (TextView) bindings[1];
        negativeTxt = (TextView) bindings[2];
        positiveTxt = (TextView) bindings[3];
    }
}
