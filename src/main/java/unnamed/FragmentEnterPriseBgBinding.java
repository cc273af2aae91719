/*
 * Maps the tab strip and the pager into slots 1 and 2 and hands them to
 * EnterPriseBgFragmentBinding; this binding never updates a view itself. setViewModel, reached
 * through setVariable with id 5, only stores the model. invalidateAll, hasPendingBindings and
 * executeBindings are empty, so no rebind is ever scheduled.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.search.companyaddress.enterprisebg.EnterPriseBgViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout/fragment_enter_prise_bg: the tab strip and the pager (filled by the fragment).
 */
public class FragmentEnterPriseBgBinding extends EnterPriseBgFragmentBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    public FragmentEnterPriseBgBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentEnterPriseBgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TabLayout) bindings[1], (ViewPager) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // No invalidateAll call follows, since executeBindings has nothing to do.
        setRootTag(root);
    }

    @Override
    public void setViewModel(EnterPriseBgViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 5) {
            return false;
        }
        setViewModel((EnterPriseBgViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because nothing is ever marked as pending.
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
