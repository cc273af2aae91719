/*
 * Hand-written data binding for a search bar over tabs. The constructor maps the layout's views
 * once and installs text, editor and button listeners that read the current viewModel field only
 * when they fire. setVariable swaps that field and calls invalidateAll, which schedules a rebind;
 * executeBindings then refreshes the bar's visibility and the back, clear and scan click commands.
 * So changing the view model needs no listener reinstall for typing or searching; only the three
 * click commands wait for the rebind.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.search.SearchViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout/common_tablayout: a search bar over a tab strip and its pager. With the search
 * screen's view model (variable 11) the bar is shown and wired: back, the edit box (the search
 * key of the keyboard searches, an emptied box clears), clear, scan and the search button; with
 * any other view model only the tabs and the pager are used and the bar is hidden.
 */
public class CommonTablayoutBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root
     * view, so the array has 9 entries for 8 views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View searchBar;
    public final ImageView ivBack;
    public final EditText searchEdit;
    public final ImageView ivClear;
    public final ImageView ivScan;
    public final TextView tvSearch;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    private SearchViewModel viewModel;
    /**
     * True from invalidateAll until executeBindings runs; hasPendingBindings reports it.
     */
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.searchBar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.searchEdit, 3);
        sViewsWithIds.put(R.id.ivClear, 4);
        sViewsWithIds.put(R.id.ivScan, 5);
        sViewsWithIds.put(R.id.tvSearch, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }

    public CommonTablayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private CommonTablayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        searchBar = (View) bindings[1];
        ivBack = (ImageView) bindings[2];
        searchEdit = (EditText) bindings[3];
        ivClear = (ImageView) bindings[4];
        ivScan = (ImageView) bindings[5];
        tvSearch = (TextView) bindings[6];
        tabLayout = (TabLayout) bindings[7];
        viewPager = (ViewPager) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon follows the text length on every edit, with or without a view
                // model: typing "a" shows it, and deleting back to "" hides it.
                ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // With no SearchViewModel or no textChangedCommand, an edit only changes the clear
                // icon. Otherwise the full untrimmed text, including "", is passed to the command.
                if (viewModel != null && viewModel.textChangedCommand != null) {
                    viewModel.textChangedCommand.execute(s.toString());
                }
            }
        });
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // IME_ACTION_SEARCH is the keyboard's search key and IME_NULL covers an Enter key
            // event. Both are consumed by returning true; other actions fall through to the
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                search();
                return true;
            }
            return false;
        });
        tvSearch.setOnClickListener(v -> search());
        invalidateAll();
    }

    /** The text in the box, trimmed, goes to the view model's searchCommand; an empty box does nothing. */
    private void search() {
        // Example: "  milk " is sent as "milk", while "   " trims to empty and is dropped.
        String text = searchEdit.getText().toString().trim();
        if (viewModel != null && viewModel.searchCommand != null && !TextUtils.isEmpty(text)) {
            viewModel.searchCommand.execute(text);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 11 belongs to this layout; returning false tells the caller the id is
        // not handled here.
        if (variableId != 11) {
            return false;
        }
        // A value of any other type, or null, leaves viewModel null. On the next rebind that hides
        // the bar and detaches the three click commands.
        viewModel = variable instanceof SearchViewModel ? (SearchViewModel) variable : null;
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
        // Cleared before the updates, so a rebind requested while they run is recorded again.
        dirty = false;
        // Read once, so every binding in this pass uses the same view model.
        SearchViewModel vm = viewModel;
        searchBar.setVisibility(vm == null ? View.GONE : View.VISIBLE);
        ClickBindingAdapter.onClickCommand(ivBack, vm == null ? null : vm.backCommand, false);
        ClickBindingAdapter.onClickCommand(ivClear, vm == null ? null : vm.clearCommand, false);
        // Scan accepts one click per second; back and clear are not throttled.
        ClickBindingAdapter.onClickCommand(ivScan, vm == null ? null : vm.scanCommand, true);
    }
}
