/*
 * Binding for the privacy dialog. The public constructor maps the layout's views by id with
 * mapBindings, and the private one stores the four text views after LayoutOnlyBinding has set up
 * the root.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;

/**
 * Binding of layout/dialog_privacy, the consent dialog: title, text and the two buttons.
 */
public class PrivacyDialogBinding extends LayoutOnlyBinding {
    /**
     * Maps each view id to its slot in the bindings array; none of these ids uses slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView titleTxt;
    public final TextView contentTxt;
    public final TextView negativeTxt;
    public final TextView positiveTxt;

    static {
        sViewsWithIds.put(R.id.title_txt, 1);
        sViewsWithIds.put(R.id.content_txt, 2);
        sViewsWithIds.put(R.id.negative_txt, 3);
        sViewsWithIds.put(R.id.positive_txt, 4);
    }

    public PrivacyDialogBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings is called inside the this(...) argument because Java allows no statement
        // before that call; 5 is the array size for slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PrivacyDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        titleTxt = (TextView) bindings[1];
        contentTxt = (TextView) bindings[2];
        negativeTxt = (TextView) bindings[3];
        positiveTxt = (TextView) bindings[4];
    }
}
