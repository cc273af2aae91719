/*
 * Row bindings subclass this and implement bind. setData or setVariable stores the item,
 * invalidateAll raises the dirty flag and requests a rebind, and executeBindings clears the flag
 * and calls bind.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the list-row bindings that show one data item (variable 2, "data"): setting the item
 * schedules a rebind, and executeBindings fills the row's views from it.
 */
public abstract class ItemDataBinding<T> extends ViewDataBinding {
    protected T data;
    /**
     * True from invalidateAll until the next executeBindings; hasPendingBindings reports it.
     */
    private boolean dirty;

    protected ItemDataBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public void setData(T data) {
        this.data = data;
        invalidateAll();
    }

    public T getData() {
        return data;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is refused with false and leaves the item unchanged.
        if (variableId != 2) {
            return false;
        }
        // The cast is unchecked, so an item of the wrong type fails only when bind uses it.
        setData((T) variable);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared before bind, so a setData made during bind leaves the flag raised again.
        dirty = false;
        bind(data);
    }

    /** Fills the views from the item (which may be null). */
    protected abstract void bind(T data);
}
