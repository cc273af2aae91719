/*
 * Binds the code-entry screen to VerifyCodeViewModel. No field is observed (local field count 0),
 * so only setVariable or invalidateAll starts a pass. A pass does one thing: it hands
 * getCodeCommand to the countdown text as its click. The phone line, pin box and countdown are
 * public so the fragment can fill them and listen to them itself.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.user.verify.VerifyCodeViewModel;
import com.dorvenix.gxzg.ui.widget.CountDownTextView;

/**
 * Binding of layout/fragment_verify_code: the fragment fills the phone line and listens to the
 * pin box; a tap on the countdown text asks for a new code once the countdown has ended.
 */
public class FragmentVerifyCodeBinding extends ViewDataBinding {
    /**
     * Slot 0 of the mapped array is the root and the three views take slots 1 to 3, hence the size
     * 4 in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvPhoneNum;
    public final PinEntryEditText pinEntry;
    public final CountDownTextView tvCountDown;
    private VerifyCodeViewModel viewModel;
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.tvPhoneNum, 1);
        sViewsWithIds.put(R.id.pinEntry, 2);
        sViewsWithIds.put(R.id.tvCountDown, 3);
    }

    public FragmentVerifyCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentVerifyCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        tvPhoneNum = (TextView) bindings[1];
        pinEntry = (PinEntryEditText) bindings[2];
        tvCountDown = (CountDownTextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass at once; it binds a null command until the view model arrives.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 11 is refused with false, so the caller knows this layout has no such
        // variable.
        if (variableId != 11) {
            return false;
        }
        viewModel = (VerifyCodeViewModel) variable;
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
        // Marks the binding dirty and reports a change, although no field is registered here.
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        // Reset before binding so that an invalidation during the pass is not lost.
        dirty = false;
        VerifyCodeViewModel vm = viewModel;
        ClickBindingAdapter.onClickCommand(tvCountDown, vm == null ? null : vm.getCodeCommand, true);
    }
}
