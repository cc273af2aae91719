/*
 * Maps the search content page's views into numbered slots. Slots 1–4 go to SearchContentBinding
 * and slots 5–8 stay here. A dirty flag and requestRebind defer every view update to
 * executeBindings. The only observable watched is the view model's historyVisible, in local slot
 * 0. When it changes, the binding is marked dirty again, and the next pass swaps the history panel
 * and the result container. Setting a new view model through setVariable or setViewModel also
 * invalidates the binding, and the next pass moves the historyVisible listener to the new model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.search.SearchContentViewModel;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binding of layout/fragment_content_layout (variable 11, SearchContentViewModel): the history
 * panel shows while historyVisible is false and the result container while it is true; the two
 * "clear" labels run clearSearchCommand and clearBrowseCommand.
 */
public class FragmentContentLayoutBinding extends SearchContentBinding {
    /**
     * Maps each layout view ID to its slot in the array that mapBindings fills. Slot 0 is the
     * root, and the highest slot here is 8, which is why mapBindings is given 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View historyPanel;
    private final View clearSearch;
    private final View clearBrowse;
    private final View container;
    /**
     * True from an invalidation or a historyVisible change until executeBindings runs;
     * hasPendingBindings reports it to the framework.
     */
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.historyFlow, 1);
        sViewsWithIds.put(R.id.emptyHistory, 2);
        sViewsWithIds.put(R.id.browseList, 3);
        sViewsWithIds.put(R.id.emptyBrowse, 4);
        sViewsWithIds.put(R.id.historyPanel, 5);
        sViewsWithIds.put(R.id.clearSearch, 6);
        sViewsWithIds.put(R.id.clearBrowse, 7);
        sViewsWithIds.put(R.id.container, 8);
    }

    public FragmentContentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentContentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots and matches the single updateRegistration(0,
        // ...) call below. The casts of slots 1–4 must agree with the view types at those IDs.
        super(bindingComponent, root, 1, (TagFlowLayout) bindings[1], (View) bindings[2],
                (RecyclerView) bindings[3], (View) bindings[4]);
        historyPanel = (View) bindings[5];
        clearSearch = (View) bindings[6];
        clearBrowse = (View) bindings[7];
        container = (View) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 11) {
            return false;
        }
        setViewModel((SearchContentViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(SearchContentViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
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
        // Only slot 0 (historyVisible) is ever registered, so any other id is ignored. Returning
        // true makes the base class request a rebind.
        if (localFieldId == 0) {
            dirty = true;
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        SearchContentViewModel vm = mViewModel;
        // Registering again on every pass moves the listener to the current view model's
        // historyVisible, or drops it when the view model is null.
        updateRegistration(0, vm == null ? null : vm.historyVisible);
        // With no view model, searching is false, so the history panel shows and the container is
        // hidden.
        boolean searching = vm != null && vm.historyVisible.get();
        historyPanel.setVisibility(searching ? View.GONE : View.VISIBLE);
        container.setVisibility(searching ? View.VISIBLE : View.GONE);
        ClickBindingAdapter.onClickCommand(clearSearch, vm == null ? null : vm.clearSearchCommand, false);
        ClickBindingAdapter.onClickCommand(clearBrowse, vm == null ? null : vm.clearBrowseCommand, false);
    }
}
