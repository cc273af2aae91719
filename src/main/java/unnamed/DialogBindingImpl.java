/*
 * Binds a five-entry menu layout to a MoreDialogViewModel. Each text view gets a click command
 * from the view model, and the second and fourth entries also follow observable visibility and
 * enabled state. Setters and observable callbacks only set bits in dirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits under the lock. It then updates only
 * the views whose inputs changed. Bit 1 marks the visibility field, 2 the enabled field, 4 a new
 * view model and 8 a full invalidation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.ui.dialog.more.MoreDialogViewModel;

public class DialogBindingImpl extends MoreDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final TextView textFirst;
    private final TextView textFifth;
    private final TextView textFourth;
    private final TextView textSecond;
    private final TextView textThird;
    /**
     * Pending-change bitmask guarded by synchronized(this). Bits 16 and 32 are set only on the
     * local copy in executeBindings, to pick the enabled branch.
     */
    private long dirtyFlags;

    public DialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects six views, which the private constructor reads by index: 0 is the
        // root, and 1 to 5 are the text entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can register, matching local ids 0
        // and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        // -1 marks everything pending. invalidateAll then replaces it with 8, which still matches
        // every mask tested in executeBindings.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textFirst = (TextView) bindings[1];
        this.textFirst.setTag(null);
        this.textFifth = (TextView) bindings[5];
        this.textFifth.setTag(null);
        this.textFourth = (TextView) bindings[4];
        this.textFourth.setTag(null);
        this.textSecond = (TextView) bindings[2];
        this.textSecond.setTag(null);
        this.textThird = (TextView) bindings[3];
        this.textThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    private boolean onChangeViewModelVisible(ObservableInt visibility, int fieldId) {
        // Only fieldId 0 marks the visibility bit; any other id returns false, so no rebind is
        // scheduled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelEnabled(ObservableBoolean enabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVisible((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(MoreDialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // Property id 5 is the only id setVariable accepts, so both routes end here.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (5 != variableId) {
            return false;
        }
        setViewModel((MoreDialogViewModel) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        MoreDialogViewModel viewModel;
        long dirtyFlags;
        ObservableInt visibility = null;
        ObservableBoolean enabled;
        int viewModelVisibilityInt = 0;
        synchronized (this) {
            // Reading and clearing the flags together keeps any change that arrives while bindings
            // run for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        viewModel = this.viewModel;
        boolean viewModelEnabled = false;
        BindingCommand viewModelScanCommand = null;
        BindingCommand viewModelErrorCorrectionCommand = null;
        BindingCommand viewModelFeedBackCommand = null;
        BindingCommand viewModelSearchCommand = null;
        BindingCommand viewModelHomepageCommand = null;
        // 15 covers every input bit. 12 means a new view model or a full invalidation, and 13 adds
        // a visibility change.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 12) != 0) {
                if (viewModel != null) {
                    viewModelScanCommand = viewModel.scanCommand;
                    viewModelErrorCorrectionCommand = viewModel.errorCorrectionCommand;
                    viewModelFeedBackCommand = viewModel.feedBackCommand;
                    viewModelSearchCommand = viewModel.searchCommand;
                    viewModelHomepageCommand = viewModel.homepageCommand;
                }
            }
            if ((dirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    visibility = viewModel.visibility;
                } else {
                    visibility = null;
                }
                // Registering a null visibility drops the previous listener, so an old view
                // model's field stops triggering rebinds.
                updateRegistration(0, visibility);
                if (visibility != null) {
                    viewModelVisibilityInt = visibility.get();
                }
            }
            // enabled is read and re-registered on any change, since textFourth's visibility
            // depends on it even when only visibility changed.
            if (viewModel != null) {
                enabled = viewModel.enabled;
            } else {
                enabled = null;
            }
            updateRegistration(1, enabled);
            if (enabled != null) {
                viewModelEnabled = enabled.get();
            }
            if ((dirtyFlags & 15) != 0) {
                if (viewModelEnabled) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
        }
        int textFourthVisibility = 0;
        // Bit 32 means enabled is true, so visibility is read again for textFourth. For example,
        // dirty 2 (only enabled changed) fails the 13 test above, so the visibility value comes
        // from here.
        if ((dirtyFlags & 32) != 0) {
            if (viewModel != null) {
                visibility = viewModel.visibility;
            } else {
                visibility = null;
            }
            updateRegistration(0, visibility);
            if (visibility != null) {
                viewModelVisibilityInt = visibility.get();
            } else {
                viewModelVisibilityInt = 0;
            }
        }
        if ((dirtyFlags & 15) != 0) {
            if (viewModelEnabled) {
                // textFourth follows the view model visibility only while enabled; otherwise it
                // is gone.
                textFourthVisibility = viewModelVisibilityInt;
            } else {
                textFourthVisibility = View.GONE;
            }
        }
        // Click commands are rebound only for a new view model or a full invalidation; field
        // changes leave them as they are.
        if ((dirtyFlags & 12) != 0) {
            ClickBindingAdapter.onClickCommand(this.textFirst, viewModelScanCommand, false);
            ClickBindingAdapter.onClickCommand(this.textSecond, viewModelSearchCommand, false);
            ClickBindingAdapter.onClickCommand(this.textThird, viewModelFeedBackCommand, false);
            ClickBindingAdapter.onClickCommand(this.textFourth, viewModelErrorCorrectionCommand, false);
            ClickBindingAdapter.onClickCommand(this.textFifth, viewModelHomepageCommand, false);
        }
        if ((dirtyFlags & 13) != 0) {
            // textSecond takes the raw visibility value, which is 0 (View.VISIBLE) when there is
            // no view model.
            this.textSecond.setVisibility(viewModelVisibilityInt);
        }
        if ((dirtyFlags & 15) != 0) {
            this.textFourth.setVisibility(textFourthVisibility);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
