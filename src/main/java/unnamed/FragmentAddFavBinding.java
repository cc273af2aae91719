/*
 * Maps the root and the group-name EditText into two slots and hands the EditText to
 * AddFavBinding. The view model is stored but never triggers a binding pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.mine.fav.addfav.AddFavViewModel;

/**
 * Binding of layout/fragment_add_fav (variable 5, viewMode): the view model reads the name box
 * itself, so nothing is bound.
 */
public class FragmentAddFavBinding extends AddFavBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.groupNameEdit, 1);
    }

    public FragmentAddFavBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentAddFavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 and invalidateAll is never called, so no binding pass is ever
        // scheduled.
        super(bindingComponent, root, 0, (EditText) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void setViewModel(AddFavViewModel viewModel) {
        // Only stored: unlike the other bindings here it requests no rebind, because there is
        // nothing to rebind.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 5 is the only one accepted; any other id returns false.
        if (variableId != 5) {
            return false;
        }
        setViewModel((AddFavViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because executeBindings has no work to do.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
