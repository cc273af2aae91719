/*
 * Binds the search bar to a DimenSearchViewModel with separate dirty bits, so a change redoes only
 * the part it affects. A full pass (ALL) registers hint in slot 0 and keyword in slot 1, and
 * reattaches the text, editor and clear handlers. After that, a hint change only resets the hint,
 * and a keyword change only shows or hides the hot key list.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.dimen.dimen.DimenSearchViewModel;
import com.youth.banner.Banner;

/**
 * Binding of layout/activity_dimen_search: the hint follows the view model's hint, every edit goes
 * to textChangeCommand, the keyboard's search key to searchCommand, the clear button to
 * clearCommand; the hot keys show while no keyword is searched.
 */
public class ActivityDimenSearchBinding extends DimenSearchBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit flags combined in dirtyFlags: HINT and KEYWORD come from field changes, while ALL comes
     * from invalidateAll and replaces any pending bits.
     */
    private static final int HINT = 0x1;
    private static final int KEYWORD = 0x2;
    private static final int ALL = 0x4;
    private int dirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivSearchIcon, 1);
        sViewsWithIds.put(R.id.etSearch, 2);
        sViewsWithIds.put(R.id.ivClear, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.rvHotKey, 5);
    }

    public ActivityDimenSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityDimenSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (View) bindings[1], (EditText) bindings[2], (View) bindings[3],
                (Banner) bindings[4], (RecyclerView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(DimenSearchViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 11) {
            return false;
        }
        setViewModel((DimenSearchViewModel) variable);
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
        synchronized (this) {
            // Slot 0 is hint, so any other slot counts as keyword; e.g. a keyword change on a
            // clean binding leaves dirtyFlags at 2, and the next pass only updates the hot key
            // list.
            dirtyFlags |= localFieldId == 0 ? HINT : KEYWORD;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        int dirty;
        // Flags are copied and cleared together, so a change arriving mid-pass sets fresh bits for
        // the next pass instead of being lost.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        DimenSearchViewModel vm = viewModel;
        ObservableField<String> hint = vm == null ? null : vm.hint;
        ObservableField<String> keyword = vm == null ? null : vm.keyword;
        if ((dirty & ALL) != 0) {
            updateRegistration(0, hint);
            updateRegistration(1, keyword);
            BindingCommand<String> search = vm == null ? null : vm.searchCommand;
            EditTextBindingAdapter.addTextChangedListener(etSearch, vm == null ? null : vm.textChangeCommand);
            // With no search command the editor listener is removed, so the keyboard's action keys
            // fall back to default handling.
            etSearch.setOnEditorActionListener(search == null ? null : (v, actionId, event) -> {
                // Besides the search action, a hardware Enter counts only on its key-down event;
                // the text is trimmed before it reaches searchCommand.
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN;
                if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                    search.execute(v.getText().toString().trim());
                    return true;
                }
                // Returning false leaves other actions to the field's default handling.
                return false;
            });
            ClickBindingAdapter.onClickCommand(ivClear, vm == null ? null : vm.clearCommand, false);
        }
        if ((dirty & (ALL | HINT)) != 0) {
            etSearch.setHint(hint == null ? null : hint.get());
        }
        if ((dirty & (ALL | KEYWORD)) != 0) {
            // A null model or an empty keyword shows the hot keys; e.g. keyword "abc" hides them.
            boolean searched = keyword != null && !TextUtils.isEmpty(keyword.get());
            rvHotKey.setVisibility(searched ? View.GONE : View.VISIBLE);
        }
    }
}
