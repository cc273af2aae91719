/*
 * Base binding for layouts with nothing to bind: every binding hook does nothing and setVariable
 * refuses every id.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout that binds no variables and exposes no views: only its root. The bindings
 * of the simpler layouts extend it with their own views.
 */
public class LayoutOnlyBinding extends ViewDataBinding {

    public LayoutOnlyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Clears the root's plain tag and then stores this binding on it with setRootTag, so the
        // binding can be looked up from the root view.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable is accepted, including a row's item.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
