/*
 * Ties the splash screen's advert image and skip text, both held by the superclass, to a
 * WelComeViewModel. setViewModel and invalidateAll raise one dirty flag and request a rebind.
 * executeBindings then gives both views their commands from the current model; no model field is
 * observed.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.welcome.WelComeViewModel;

/**
 * Binding of layout/activity_wel_come: a tap on the advert runs advClickCommand, a tap on the
 * count-down text skipCommand.
 */
public class ActivityWelComeBinding extends WelComeBinding {
    /**
     * Slots 1 and 2 of a three-entry mapBindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.adImage, 1);
        sViewsWithIds.put(R.id.skipText, 2);
    }

    public ActivityWelComeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityWelComeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(WelComeViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout takes its model under variable id 5, not the 11 the other screens use.
        if (variableId != 5) {
            return false;
        }
        setViewModel((WelComeViewModel) variable);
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
        // Nothing is registered, so there is nothing to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared before binding, so hasPendingBindings turns false once the handlers are in
        // place; a null model hands null commands to both views.
        dirty = false;
        WelComeViewModel vm = viewModel;
        ClickBindingAdapter.onClickCommand(adImage, vm == null ? null : vm.advClickCommand, false);
        ClickBindingAdapter.onClickCommand(skipText, vm == null ? null : vm.skipCommand, false);
    }
}
