/*
 * Maps six views of the home title bar into slots 1–6 and exposes the toolbar, refresh layout and
 * avatar publicly. Four views are bound to HomePageViewModel commands through
 * ClickBindingAdapter.onClickCommand. setVariable with id 11 is the only way to set the model
 * here; it stores the model, marks the binding dirty and requests a rebind. executeBindings then
 * clears the flag and rebinds all four clicks. No observables are registered, so nothing else
 * triggers a pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.home.HomePageViewModel;

/**
 * Binding of layout/fragment_home_v2: the home tab's title bar (avatar opens "mine", the three
 * search entries open the search on the company, web-site and product tab) over the refreshable
 * news list container.
 */
public class FragmentHomeV2Binding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View toolbar;
    public final SwipeRefreshLayout refreshLayout;
    public final ImageView avatar;
    private final View searchCompany;
    private final View searchWebsite;
    private final View searchProduct;
    private HomePageViewModel viewModel;
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.searchCompany, 4);
        sViewsWithIds.put(R.id.searchWebsite, 5);
        sViewsWithIds.put(R.id.searchProduct, 6);
    }

    public FragmentHomeV2Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentHomeV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so onFieldChange is never called for a registered field.
        super(bindingComponent, root, 0);
        toolbar = (View) bindings[1];
        refreshLayout = (SwipeRefreshLayout) bindings[2];
        avatar = (ImageView) bindings[3];
        searchCompany = (View) bindings[4];
        searchWebsite = (View) bindings[5];
        searchProduct = (View) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 11) {
            return false;
        }
        // This class has no typed setViewModel, so this cast is the only place the model is
        // assigned. A value that is not a HomePageViewModel throws ClassCastException here.
        viewModel = (HomePageViewModel) variable;
        invalidateAll();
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
        HomePageViewModel vm = viewModel;
        // The avatar is exposed publicly and is also bound to mineCommand here. A null view model
        // passes a null command to each of the four views.
        ClickBindingAdapter.onClickCommand(avatar, vm == null ? null : vm.mineCommand, false);
        // Tabs 0, 1 and 2 follow the order company, web site, product.
        ClickBindingAdapter.onClickCommand(searchCompany, vm == null ? null : vm.searchTab0Command, false);
        ClickBindingAdapter.onClickCommand(searchWebsite, vm == null ? null : vm.searchTab1Command, false);
        ClickBindingAdapter.onClickCommand(searchProduct, vm == null ? null : vm.searchTab2Command, false);
    }
}
