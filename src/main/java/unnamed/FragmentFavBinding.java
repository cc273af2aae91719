/*
 * Maps the pager, the two tabs and the back button into a five-slot array. The first three go to
 * FavBinding and the back button is kept here. setViewModel, or setVariable with id 11, stores the
 * model and invalidates the binding. executeBindings then binds three clicks to the model's
 * commands through ClickBindingAdapter.onClickCommand. No observable is registered, so the pager
 * and the tabs are not changed from here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.mine.fav.FavViewModel;

/**
 * Binding of layout/fragment_fav: back closes the page; a tap on the first tab flips flagTwo and
 * one on the second flips flagOne, which FavFragment turns into the tab and page switch.
 */
public class FragmentFavBinding extends FavBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View ivBack;
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.tabOne, 2);
        sViewsWithIds.put(R.id.tabTwo, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
    }

    public FragmentFavBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentFavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots. tabOne and tabTwo become fields of FavBinding, and executeBindings
        // below reads them from there.
        super(bindingComponent, root, 0, (ViewPager) bindings[1], (View) bindings[2], (View) bindings[3]);
        ivBack = (View) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(FavViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 11) {
            return false;
        }
        setViewModel((FavViewModel) variable);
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
        dirty = false;
        FavViewModel vm = viewModel;
        ClickBindingAdapter.onClickCommand(ivBack, vm == null ? null : vm.backCommand, false);
        // Each tab is bound to the other flag's command; swapping these two lines swaps which flag
        // each tab flips.
        ClickBindingAdapter.onClickCommand(tabOne, vm == null ? null : vm.toggleFlagTwoCommand, false);
        ClickBindingAdapter.onClickCommand(tabTwo, vm == null ? null : vm.toggleFlagOneCommand, false);
    }
}
