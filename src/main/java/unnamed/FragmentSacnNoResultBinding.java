/*
 * Shows the scanned code's number on the no-result screen. The view model's observable barCode is
 * registered as field 0, and any change to it or to the view model raises the dirty flag and
 * requests a rebind. The two superclass views are not touched by this binding's passes.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.scan.NoResultViewModel;

/**
 * Binding of layout/fragment_sacn_no_result: the scanned code's number under its drawn barcode.
 */
public class FragmentSacnNoResultBinding extends NoResultBinding {
    /**
     * Slots 1 and 2 go to the superclass and slot 3 to codeText, in a 4-slot array with the root
     * at slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final TextView codeText;
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.barcodeImage, 1);
        sViewsWithIds.put(R.id.comeFromText, 2);
        sViewsWithIds.put(R.id.codeText, 3);
    }

    public FragmentSacnNoResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentSacnNoResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the single observed field, barCode.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[2]);
        codeText = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(NoResultViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 11) {
            return false;
        }
        setViewModel((NoResultViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        NoResultViewModel vm = viewModel;
        // Without a view model the text is cleared and the pass ends before any registration is
        // made.
        if (vm == null) {
            codeText.setText(null);
            return;
        }
        updateRegistration(0, vm.barCode);
        String code = vm.barCode.get();
        // An empty code gives null text. Otherwise, for example, the code "123" is formatted into
        // txt_no_result_code.
        codeText.setText(TextUtils.isEmpty(code) ? null
                : codeText.getContext().getString(R.string.txt_no_result_code, code));
    }
}
