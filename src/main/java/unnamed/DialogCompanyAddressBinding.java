/*
 * Gives the company address dialog typed access to its text and close icon. The static table maps
 * each view id to a slot of the array that mapBindings fills from the inflated root. The private
 * constructor then copies those slots into the public fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;

/**
 * Binding of layout/dialog_company_address: the company introduction dialog.
 */
public class DialogCompanyAddressBinding extends LayoutOnlyBinding {
    /**
     * Id-to-slot table. Slot 0 belongs to the root, so the views start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvContent;
    public final ImageView ivClose;

    static {
        sViewsWithIds.put(R.id.tvContent, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
    }

    public DialogCompanyAddressBinding(DataBindingComponent bindingComponent, View root) {
        // The array length 3 covers the root's slot 0 plus the two mapped views at slots 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogCompanyAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvContent = (TextView) bindings[1];
        ivClose = (ImageView) bindings[2];
    }
}
