/*
 * Feeds a BaseRecyclerViewModel to the refresh list through data binding's dirty-flag cycle.
 * setVariable, invalidateAll and onFieldChange only set bits and request a rebind. executeBindings
 * then takes the bits and updates just the affected views. A new view model or a full invalidate
 * re-registers all six observables and the commands, while one observable's change touches only
 * its own view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseRecyclerViewModel;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.goldze.mvvmhabit.widget.LoadStatusLayout;

/**
 * Binding of layout/recycler_refresh, the page of BaseRecyclerFragment: a pull-to-refresh list
 * inside a load-status overlay. Pulling down runs the view model's refreshCommand, pulling up (or
 * scrolling to the end) its loadMoreCommand; items replace the list, moreItems are appended,
 * pageState 6 ends loading more, loadStatus drives the overlay, and the refresh / load-more
 * animations stop when refreshing / loadingMore turn false.
 */
public class RecyclerRefreshBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty bits: one per observed field, then the view model and "everything"
    private static final int LOAD_STATUS = 0x1;
    private static final int ITEMS = 0x2;
    private static final int MORE_ITEMS = 0x4;
    private static final int PAGE_STATE = 0x8;
    private static final int REFRESHING = 0x10;
    private static final int LOADING_MORE = 0x20;
    private static final int VIEW_MODEL = 0x40;
    private static final int ALL = 0x80;

    static {
        sViewsWithIds.put(R.id.loadStatusLayout, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public final LoadStatusLayout loadStatusLayout;
    public final TwinklingRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    /**
     * Another name for loadStatusLayout, read by the mine pages (FavListFragment,
     * ScanHistoryListFragment, MyCompanyListFragment).
     */
    public final LoadStatusLayout emptyView;

    private BaseRecyclerViewModel viewModel;
    /**
     * Holds the bits still to be applied; every read and write happens while holding this
     * binding's monitor.
     */
    private int dirtyFlags;

    public RecyclerRefreshBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RecyclerRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, one per field registered in executeBindings.
        super(bindingComponent, root, 6);
        loadStatusLayout = (LoadStatusLayout) bindings[1];
        refreshLayout = (TwinklingRefreshLayout) bindings[2];
        recyclerView = (RecyclerView) bindings[3];
        emptyView = loadStatusLayout;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings registers the observables and sets
        // the commands even before a view model arrives.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 5 is accepted; any other id returns false and changes nothing.
        if (variableId != 5) {
            return false;
        }
        viewModel = (BaseRecyclerViewModel) variable;
        synchronized (this) {
            dirtyFlags |= VIEW_MODEL;
        }
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = ALL;
        }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return dirtyFlags != 0;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only changes with fieldId 0 count; any other returns false and marks nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Example: pageState sits in slot 3, so its change sets 1 << 3 = 0x8, which is
            // PAGE_STATE.
            dirtyFlags |= 1 << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        int dirty;
        synchronized (this) {
            // The bits are copied and cleared in one locked step, so a change that arrives during
            // the binding below sets fresh bits for the next pass instead of being lost.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        BaseRecyclerViewModel vm = viewModel;
        boolean all = (dirty & (VIEW_MODEL | ALL)) != 0;
        ObservableInt loadStatus = vm == null ? null : vm.loadStatus;
        ObservableList items = vm == null ? null : vm.items;
        ObservableList moreItems = vm == null ? null : vm.moreItems;
        ObservableInt pageState = vm == null ? null : vm.pageState;
        ObservableBoolean refreshing = vm == null ? null : vm.refreshing;
        ObservableBoolean loadingMore = vm == null ? null : vm.loadingMore;
        // A new view model, or none, re-registers all six slots, which moves the listeners off the
        // old observables. A null model registers nulls and sets both commands to null.
        if (all) {
            updateRegistration(0, loadStatus);
            updateRegistration(1, items);
            updateRegistration(2, moreItems);
            updateRegistration(3, pageState);
            updateRegistration(4, refreshing);
            updateRegistration(5, loadingMore);
            RefreshHelper.onRefreshAndLoadMoreCommand(refreshLayout,
                    vm == null ? null : vm.refreshCommand, vm == null ? null : vm.loadMoreCommand);
        }
        if ((all || (dirty & LOAD_STATUS) != 0) && loadStatus != null) {
            LoadStatusBindings.setStatus(loadStatusLayout, loadStatus.get());
        }
        if (all || (dirty & ITEMS) != 0) {
            RecyclerViewBindings.resetItems(recyclerView, items);
        }
        // Appended only when moreItems itself reported a change; a full rebind resets the list
        // from items and appends nothing.
        if ((dirty & MORE_ITEMS) != 0) {
            RecyclerViewBindings.addMore(recyclerView, moreItems);
        }
        // The same value goes to the adapter's footer and to the refresh layout's load-more
        // switch, after any item reset in this pass.
        if ((all || (dirty & PAGE_STATE) != 0) && pageState != null) {
            RecyclerViewBindings.setState(recyclerView, pageState.get());
            RefreshHelper.canLoadMore(refreshLayout, pageState.get());
        }
        // Each finish call receives the current flag, so a change to true is passed on as well,
        // not only a change to false.
        if ((all || (dirty & REFRESHING) != 0) && refreshing != null) {
            RefreshHelper.finishRefresh(refreshLayout, refreshing.get());
        }
        if ((all || (dirty & LOADING_MORE) != 0) && loadingMore != null) {
            RefreshHelper.finishLoadMore(refreshLayout, loadingMore.get());
        }
    }
}
