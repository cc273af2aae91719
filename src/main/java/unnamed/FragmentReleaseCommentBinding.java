/*
 * Binds the comment-publishing form with two pending flags. all asks for a full pass, and
 * contentChanged asks only for the text to be refreshed. A full pass registers content, rebinds
 * the cancel and publish commands and installs the text watcher. A content-only pass just writes
 * content into the box. The flags are read and cleared under this object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.comment.ReleaseCommentViewModel;

/**
 * Binding of layout/fragment_release_comment: the text box is two-way bound to content, "cancel"
 * runs finishCommand, "publish" releaseCommand; recyclerView is the picture grid.
 */
public class FragmentReleaseCommentBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RecyclerView recyclerView;
    private final EditText etContent;
    private final View tvCancel;
    private final View tvRelease;
    private ReleaseCommentViewModel viewModel;
    /**
     * Raised by invalidateAll, including from the constructor and setVariable.
     */
    private boolean all;
    /**
     * Raised by onFieldChange when the registered content field reports a change.
     */
    private boolean contentChanged;

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.etContent, 2);
        sViewsWithIds.put(R.id.tvCancel, 3);
        sViewsWithIds.put(R.id.tvRelease, 4);
    }

    public FragmentReleaseCommentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentReleaseCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        recyclerView = (RecyclerView) bindings[1];
        etContent = (EditText) bindings[2];
        tvCancel = (View) bindings[3];
        tvRelease = (View) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 5) {
            return false;
        }
        viewModel = (ReleaseCommentViewModel) variable;
        invalidateAll();
        return true;
    }

    @Override
    public void invalidateAll() {
        // Setting the flag under the same lock that executeBindings uses for its read-and-clear
        // means an invalidation arriving mid-pass leaves the flag raised for another pass.
        synchronized (this) {
            all = true;
        }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return all || contentChanged;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            contentChanged = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        boolean full;
        // The flags are snapshotted and cleared together, so work requested after this block
        // schedules a new pass.
        synchronized (this) {
            full = all;
            all = false;
            contentChanged = false;
        }
        ReleaseCommentViewModel vm = viewModel;
        ObservableField<String> content = vm == null ? null : vm.content;
        // After a keystroke, the watcher sets content, onFieldChange raises contentChanged, and
        // the following pass has full false: it skips registration and listeners and only writes
        // the text.
        if (full) {
            updateRegistration(0, content);
            ClickBindingAdapter.onClickCommand(tvCancel, vm == null ? null : vm.finishCommand, false);
            ClickBindingAdapter.onClickCommand(tvRelease, vm == null ? null : vm.releaseCommand, true);
            // The watcher copies the box's text into content. With no content field, null is
            // passed in place of a watcher.
            TextBindingAdapter.setTextWatcher(etContent, null, null, null, content == null ? null : () ->
                    content.set(TextBindingAdapter.getTextString(etContent)));
        }
        // Runs on both kinds of pass; it is the only step a content-only pass performs.
        TextBindingAdapter.setText(etContent, content == null ? null : content.get());
    }
}
