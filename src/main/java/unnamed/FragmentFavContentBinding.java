/*
 * Holds the root view and keeps a FavContentViewModel without binding any view to it.
 * setViewModel, reached through setVariable with id 11, only stores the model. invalidateAll and
 * executeBindings do nothing, so no rebind is ever scheduled.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dorvenix.gxzg.module.mine.fav.FavContentViewModel;

/**
 * Binding of layout/fragment_fav_content: nothing is bound; it keeps the view model.
 */
public class FragmentFavContentBinding extends FavContentBinding {

    public FragmentFavContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There is no mapBindings pass here, so the root's layout tag is cleared directly.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setViewModel(FavContentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 11) {
            return false;
        }
        setViewModel((FavContentViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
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
