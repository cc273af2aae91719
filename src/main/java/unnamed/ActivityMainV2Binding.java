/*
 * Ties the main screen's tab buttons to a MainViewModel. The tab host and the two radio buttons go
 * to the superclass. executeBindings gives each button a click listener that posts its own view id
 * to uiChange.checkedTabEvent for the model's observers. A single dirty flag, raised by
 * setViewModel and invalidateAll, drives the rebind; no field is observed.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTabHost;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.main.MainViewModel;

/**
 * Binding of layout/activity_main_v2: a tap on a tab button sends its id through the view
 * model's checkedTabEvent.
 */
public class ActivityMainV2Binding extends MainBinding {
    /**
     * Slots 1 to 3 of a four-entry mapBindings array, passed to the superclass in that order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.tabHost, 1);
        sViewsWithIds.put(R.id.rbHome, 2);
        sViewsWithIds.put(R.id.rbBuy, 3);
    }

    public ActivityMainV2Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityMainV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FragmentTabHost) bindings[1], (RadioButton) bindings[2], (RadioButton) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(MainViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 11 is taken.
        if (variableId != 11) {
            return false;
        }
        setViewModel((MainViewModel) variable);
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
        // No registrations exist, so this never has to act.
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        MainViewModel vm = viewModel;
        // Each listener captures the model present at bind time; a null model removes both
        // listeners.
        rbHome.setOnClickListener(vm == null ? null : v -> vm.uiChange.checkedTabEvent.setValue(R.id.rbHome));
        rbBuy.setOnClickListener(vm == null ? null : v -> vm.uiChange.checkedTabEvent.setValue(R.id.rbBuy));
    }
}
