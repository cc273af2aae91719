/*
 * Connects the history-search screen's views to a BuyHistorySearchModel. mapBindings fills an
 * array by the slots in sViewsWithIds, and the private constructor picks the views out of that
 * array. Every setViewModel or invalidateAll raises one dirty flag and asks for a rebind.
 * executeBindings then reattaches every click and editor listener from the current model in one
 * pass. Nothing on the model is observed, so only a new model or an explicit invalidate changes
 * what the views do.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.buy.search.BuyHistorySearchModel;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binding of layout/activity_buy_history_search: the search field (search key or button runs searchCommand with its text; its right icon runs clearCommand), the saved keywords and the browsed products with their delete icons.
 */
public class ActivityBuyHistorySearchBinding extends LayoutOnlyBinding {
    /**
     * Maps each view id to a slot in the mapBindings array; slots 1 to 10 are used, so the array
     * is sized 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText etSearch;
    public final ImageView ivSearchAction;
    public final TagFlowLayout flowSearchHistory;
    public final RecyclerView rvBrowseHistory;
    public final TextView searchHistoryEmpty;
    public final TextView browseHistoryEmpty;
    private final ImageView ivBack;
    private final TextView tvSearch;
    private final ImageView ivDeleteSearch;
    private final ImageView ivDeleteBrowse;
    private BuyHistorySearchModel viewModel;
    /**
     * Set by invalidateAll and cleared at the start of executeBindings; it is what
     * hasPendingBindings reports.
     */
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.etSearch, 1);
        sViewsWithIds.put(R.id.ivSearchAction, 2);
        sViewsWithIds.put(R.id.flowSearchHistory, 3);
        sViewsWithIds.put(R.id.rvBrowseHistory, 4);
        sViewsWithIds.put(R.id.searchHistoryEmpty, 5);
        sViewsWithIds.put(R.id.browseHistoryEmpty, 6);
        sViewsWithIds.put(R.id.ivBack, 7);
        sViewsWithIds.put(R.id.tvSearch, 8);
        sViewsWithIds.put(R.id.ivDeleteSearch, 9);
        sViewsWithIds.put(R.id.ivDeleteBrowse, 10);
    }

    public ActivityBuyHistorySearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityBuyHistorySearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        etSearch = (EditText) bindings[1];
        ivSearchAction = (ImageView) bindings[2];
        flowSearchHistory = (TagFlowLayout) bindings[3];
        rvBrowseHistory = (RecyclerView) bindings[4];
        searchHistoryEmpty = (TextView) bindings[5];
        browseHistoryEmpty = (TextView) bindings[6];
        ivBack = (ImageView) bindings[7];
        tvSearch = (TextView) bindings[8];
        ivDeleteSearch = (ImageView) bindings[9];
        ivDeleteBrowse = (ImageView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Storing the model alone changes nothing on screen; the rebind request is what replaces the
     * listeners with ones that call the new model.
     */
    public void setViewModel(BuyHistorySearchModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 11 belongs to this layout; returning false tells the caller the
        // variable was not taken.
        if (variableId != 11) {
            return false;
        }
        setViewModel((BuyHistorySearchModel) variable);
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
        // No observable is registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        BuyHistorySearchModel vm = viewModel;
        ClickBindingAdapter.onClickCommand(ivBack, vm == null ? null : vm.backCommand, false);
        ClickBindingAdapter.onClickCommand(ivSearchAction, vm == null ? null : vm.clearCommand, false);
        ClickBindingAdapter.onClickCommand(ivDeleteSearch, vm == null ? null : vm.deleteSearchCommand, false);
        ClickBindingAdapter.onClickCommand(ivDeleteBrowse, vm == null ? null : vm.deleteBrowseCommand, false);
        // The field is read when tapped, not at bind time, so the current text is sent with
        // surrounding spaces trimmed, e.g. " tea " is sent as "tea"; a null model sets no
        // listener.
        tvSearch.setOnClickListener(vm == null ? null : v -> vm.searchCommand.execute(etSearch.getText().toString().trim()));
        etSearch.setOnEditorActionListener(vm == null ? null : (v, actionId, event) -> {
            // Other editor actions return false, so the field keeps its default handling for them.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            vm.searchCommand.execute(etSearch.getText().toString().trim());
            return true;
        });
    }
}
