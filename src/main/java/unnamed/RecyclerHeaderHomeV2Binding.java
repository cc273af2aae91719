/*
 * Binds the home feed head to a HomeNewsViewModel and keeps two of its sections in step with the
 * model's observable lists. executeBindings registers the dimens and hotKeys lists under local ids
 * 0 and 1 and hands each list to its RecyclerView. It hides a section whose list is null or empty
 * and wires three click commands. A later change to either list arrives through onFieldChange,
 * which leads to another pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.home.news.HomeNewsViewModel;
import com.youth.banner.Banner;

/**
 * Binding of layout/recycler_header_home_v2, the head of the home feed: the banner, the search
 * bar, the dimension modules, the hot search keys ("换一批" asks for another batch) and the news
 * title with its "more" link. The module and hot-key lists follow the view model's lists.
 */
public class RecyclerHeaderHomeV2Binding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Banner banner;
    public final View searchBar;
    public final View layoutDimen;
    public final RecyclerView rvDimen;
    public final View layoutHotKey;
    public final RecyclerView rvHotKey;
    public final View tvChange;
    public final View tvMoreNews;
    private HomeNewsViewModel viewModel;
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.searchBar, 2);
        sViewsWithIds.put(R.id.layoutDimen, 3);
        sViewsWithIds.put(R.id.rvDimen, 4);
        sViewsWithIds.put(R.id.layoutHotKey, 5);
        sViewsWithIds.put(R.id.rvHotKey, 6);
        sViewsWithIds.put(R.id.tvChange, 7);
        sViewsWithIds.put(R.id.tvMoreNews, 8);
    }

    public RecyclerHeaderHomeV2Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private RecyclerHeaderHomeV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class to keep two observable slots, the ones used by
        // updateRegistration 0 and 1.
        super(bindingComponent, root, 2);
        banner = (Banner) bindings[1];
        searchBar = (View) bindings[2];
        layoutDimen = (View) bindings[3];
        rvDimen = (RecyclerView) bindings[4];
        layoutHotKey = (View) bindings[5];
        rvHotKey = (RecyclerView) bindings[6];
        tvChange = (View) bindings[7];
        tvMoreNews = (View) bindings[8];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(HomeNewsViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 11 is accepted, and its value is cast to HomeNewsViewModel, so another type
        // fails; other ids return false.
        if (variableId != 11) {
            return false;
        }
        setViewModel((HomeNewsViewModel) variable);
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
        // 0 = viewModel.dimens, 1 = viewModel.hotKeys
        dirty = true;
        // Returning true for either slot makes ViewDataBinding schedule a rebind, so an edit to
        // either list refreshes both sections.
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        HomeNewsViewModel vm = viewModel;
        ObservableList dimens = vm == null ? null : vm.dimens;
        ObservableList hotKeys = vm == null ? null : vm.hotKeys;
        // Registering on each pass moves the listener to the current model's lists and drops it
        // when the model or list is null, so an old list stops causing rebinds.
        updateRegistration(0, dimens);
        updateRegistration(1, hotKeys);
        RecyclerViewBindings.resetItems(rvDimen, dimens);
        RecyclerViewBindings.resetItems(rvHotKey, hotKeys);
        // For example, an empty hotKeys with three dimens shows the modules section and hides the
        // hot-key section; with no model, both are hidden and all three commands are null.
        layoutDimen.setVisibility(dimens == null || dimens.isEmpty() ? View.GONE : View.VISIBLE);
        layoutHotKey.setVisibility(hotKeys == null || hotKeys.isEmpty() ? View.GONE : View.VISIBLE);
        ClickBindingAdapter.onClickCommand(searchBar, vm == null ? null : vm.searchCommand, false);
        ClickBindingAdapter.onClickCommand(tvChange, vm == null ? null : vm.hotKeyCommand, false);
        ClickBindingAdapter.onClickCommand(tvMoreNews, vm == null ? null : vm.newsListCommand, false);
    }
}
