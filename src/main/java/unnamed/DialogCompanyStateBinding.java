/*
 * Gives the state dialog typed access to its title, explanation, notice section, notice text and
 * two buttons. mapBindings scans the inflated root with the id table and returns slots that the
 * private constructor casts into the fields. authLayout is kept as a plain View, so any layout
 * type can sit there.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;

/**
 * Binding of layout/dialog_company_state (AuthDialog): title, explanation, the attestation notice
 * section and the cancel / confirm buttons.
 */
public class DialogCompanyStateBinding extends LayoutOnlyBinding {
    /**
     * Id-to-slot table. Each number must match the index the constructor reads, and slot 0 is the
     * root's.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView titleTxt;
    public final TextView contentTxt;
    public final View authLayout;
    public final TextView tipTxt;
    public final TextView cancelTxt;
    public final TextView confirmTxt;

    static {
        sViewsWithIds.put(R.id.title_txt, 1);
        sViewsWithIds.put(R.id.content_txt, 2);
        sViewsWithIds.put(R.id.auth_layout, 3);
        sViewsWithIds.put(R.id.tip_txt, 4);
        sViewsWithIds.put(R.id.cancel_txt, 5);
        sViewsWithIds.put(R.id.confirm_txt, 6);
    }

    public DialogCompanyStateBinding(DataBindingComponent bindingComponent, View root) {
        // Length 7 is the root's slot 0 plus six views at slots 1 to 6. It must stay one above the
        // highest slot in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DialogCompanyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        titleTxt = (TextView) bindings[1];
        contentTxt = (TextView) bindings[2];
        authLayout = (View) bindings[3];
        tipTxt = (TextView) bindings[4];
        cancelTxt = (TextView) bindings[5];
        confirmTxt = (TextView) bindings[6];
    }
}
