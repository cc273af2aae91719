/*
 * Binds a statement detail screen to a PubStatementViewModel: view model fields fill texts,
 * colours, visibility and click commands, and text typed into the content box is written back to
 * the view model. Each observable field is watched in its own slot, 0 to 4, and a change sets a
 * matching bit in mDirtyFlags; setViewModel sets 0x20 and invalidateAll sets 0x40. executeBindings
 * takes and clears those bits, reruns only the blocks whose masks they hit, and re-registers the
 * watched fields as it reads them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.statement.PubStatementViewModel;
import com.dorvenix.repository.model.StatementBasicEntity;

public class StatementDetailBinding extends BaseDetailBinding {

    // views
    @NonNull
    private final NestedScrollView scrollView;

    @NonNull
    private final TextView countText;

    @NonNull
    private final TextView titleText;

    /**
     * Bits: 0x1 remainingCount, 0x2 canSubmit, 0x4 content, 0x8 statementField, 0x10
     * comeFromState, 0x20 view model replaced, 0x40 full rebind; the constructor's invalidateAll
     * replaces the starting -1 with 0x40.
     */
    private long mDirtyFlags = -1L;

    // Inverse Binding Event Handlers
    private InverseBindingListener contentEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.obContent.get()
            String content = TextBindingAdapter.getTextString(contentEdit);
            // viewModel
            PubStatementViewModel viewModel = mViewModel;
            // Inverse binding: when the content box's text changes, the text is copied into
            // viewModel.content; with no view model or no content field it is dropped. Setting the
            // field marks bit 0x4, so the next bind writes the same text back to the box.
            if (viewModel != null) {


                // read viewModel.obContent
                ObservableField<String> viewModelContent = viewModel.content;


                if (viewModelContent != null) {

                    viewModelContent.set(content);
                }
            }
        }
    };

    /**
     * No included layouts; sViewsWithIds gives views that carry no binding expression their slots,
     * 12 to 16, in the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.statement_content_layout, 12);
        sViewsWithIds.put(R.id.statement_info_layout, 13);
        sViewsWithIds.put(R.id.statement_header_layout, 14);
        sViewsWithIds.put(R.id.statement_image_title, 15);
        sViewsWithIds.put(R.id.statement_image_list, 16);
    }


    public StatementDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, slots 0 to 16, which the private constructor reads
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private StatementDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 given to the base is the number of observable slots, 0 to 4, used by onFieldChange
        // and updateRegistration.
        super(bindingComponent, root, 5, (ConstraintLayout) bindings[14],
                (EditText) bindings[4], (LinearLayout) bindings[10],
                (LinearLayout) bindings[8], (LinearLayout) bindings[13],
                (LinearLayout) bindings[12], (LinearLayout) bindings[6],
                (RecyclerView) bindings[16], (TextView) bindings[11],
                (TextView) bindings[15], (TextView) bindings[7],
                (TextView) bindings[9], (TextView) bindings[1],
                (TextView) bindings[3]
        );
        // Clearing the tags removes the markers used to find these views while mapping, so they
        // don't stay on the live views.
        this.contentEdit.setTag(null);
        this.callLayout.setTag(null);
        this.tipLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.countText = (TextView) bindings[5];
        this.countText.setTag(null);
        this.callAltLayout.setTag(null);
        this.updateUserText.setTag(null);
        this.updateTimeText.setTag(null);
        this.projectNameText.setTag(null);
        this.statementNameText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; no view values are set until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings includes 0x40, so this reruns every block,
            // including the text-watcher install that only 0x40 triggers.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5, the view model, is accepted; other ids return false so the caller
        // knows this layout has no such variable.
        if (5 == variableId) {
            setViewModel((PubStatementViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PubStatementViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x20 is in every view-model mask (0x60 to 0x70) but not in the 0x40-only block, so a
            // new view model re-reads all fields and commands without attaching a second text
            // watcher.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps an observable slot to its handler; true means a bit was set and a rebind is wanted,
        // and unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelObCount((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelCanPub((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelObContent((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelObData((ObservableField<StatementBasicEntity>) object, fieldId);
            case 4:
                return onChangeViewModelComeFrom((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelObCount(ObservableInt viewModelObCount, int fieldId) {
        // Only fieldId 0, a change of the whole observed value, marks the slot dirty; other ids
        // are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCanPub(ObservableBoolean viewModelCanPub, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelObContent(ObservableField<String> viewModelObContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelObData(ObservableField<StatementBasicEntity> viewModelObData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelComeFrom(ObservableInt viewModelComeFrom, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next one instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PubStatementViewModel viewModel = mViewModel;
        String stringValueOfViewModelObCountGet = null;
        String viewModelObContentGet = null;
        String viewModelObDataGetUpdateUser = null;
        String viewModelObDataGetUpdateTime = null;
        String viewModelObDataGetProjectName = null;
        String viewModelObDataGetTitle = null;
        boolean viewModelCanPubGet = false;
        int viewModelComeFromGet = 0;
        boolean viewModelComeFromGetIsZero = false;
        boolean viewModelComeFromGetIsOne = false;
        int viewModelCanPubStatementNameColor = 0;
        int viewModelCanPubTitleVisibility = 0;
        int viewModelComeFromGetIsZeroVisibility = 0;
        int viewModelComeFromGetIsOneVisibility = 0;
        BindingCommand<String> viewModelTextChangedCommand = null;
        BindingCommand viewModelCallCommand = null;
        BindingCommand viewModelAttestationCommand = null;
        ObservableInt viewModelObCount = null;
        ObservableBoolean viewModelCanPub = null;
        ObservableField<String> viewModelObContent = null;
        ObservableField<StatementBasicEntity> viewModelObData = null;
        StatementBasicEntity viewModelObDataGet = null;
        ObservableInt viewModelComeFrom = null;

        // Any of the seven input bits; the view updates below are tested separately.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Commands are re-read only when the view model is new or on a full rebind, not when a
            // single field changes.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.attestationCommand
                        viewModelAttestationCommand = viewModel.attestationCommand;
                        // read viewModel.callCommand
                        viewModelCallCommand = viewModel.callCommand;
                        // read viewModel.textChangedCommand
                        viewModelTextChangedCommand = viewModel.textChangedCommand;
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obCount
                        viewModelObCount = viewModel.remainingCount;
                    }
                    // Moves slot 0's listener to the current observable, or drops it when null, so
                    // the old view model's field stops triggering rebinds.
                    updateRegistration(0, viewModelObCount);


                    // read String.valueOf(viewModel.obCount.get())
                    stringValueOfViewModelObCountGet = String.valueOf(viewModelObCount != null ? viewModelObCount.get() : 0);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canPub
                        viewModelCanPub = viewModel.canSubmit;
                    }
                    updateRegistration(1, viewModelCanPub);


                    if (viewModelCanPub != null) {
                        // read viewModel.canPub.get()
                        viewModelCanPubGet = viewModelCanPub.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelCanPubGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.canPub.get() ? @color/blue : @color/black
                    viewModelCanPubStatementNameColor = viewModelCanPubGet ? getColorFromResource(statementNameText, R.color.blue) : getColorFromResource(statementNameText, R.color.black);
                    // read viewModel.canPub.get() ? View.GONE : View.VISIBLE
                    viewModelCanPubTitleVisibility = viewModelCanPubGet ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obContent
                        viewModelObContent = viewModel.content;
                    }
                    updateRegistration(2, viewModelObContent);


                    if (viewModelObContent != null) {
                        // read viewModel.obContent.get()
                        viewModelObContentGet = viewModelObContent.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obData
                        viewModelObData = viewModel.statementField;
                    }
                    updateRegistration(3, viewModelObData);


                    if (viewModelObData != null) {
                        // read viewModel.obData.get()
                        viewModelObDataGet = viewModelObData.get();
                    }


                    // With no statement entity the four texts stay null and are cleared below.
                    if (viewModelObDataGet != null) {
                        // read viewModel.obData.get().title
                        viewModelObDataGetTitle = viewModelObDataGet.title;
                        // read viewModel.obData.get().updateUser
                        viewModelObDataGetUpdateUser = viewModelObDataGet.updateUser;
                        // read viewModel.obData.get().projectName
                        viewModelObDataGetProjectName = viewModelObDataGet.projectName;
                        // read viewModel.obData.get().updateTime
                        viewModelObDataGetUpdateTime = viewModelObDataGet.updateTime;
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.comeFrom
                        viewModelComeFrom = viewModel.comeFromState;
                    }
                    updateRegistration(4, viewModelComeFrom);


                    if (viewModelComeFrom != null) {
                        // read viewModel.comeFrom.get()
                        viewModelComeFromGet = viewModelComeFrom.get();
                    }


                    // read (viewModel.comeFrom.get()) == (0)
                    viewModelComeFromGetIsZero = (viewModelComeFromGet) == (0);
                    // read (viewModel.comeFrom.get()) == (1)
                    viewModelComeFromGetIsOne = (viewModelComeFromGet) == (1);
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelComeFromGetIsZero) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelComeFromGetIsOne) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read (viewModel.comeFrom.get()) == (0) ? View.GONE : View.VISIBLE
                    viewModelComeFromGetIsZeroVisibility = viewModelComeFromGetIsZero ? View.GONE : View.VISIBLE;
                    // read (viewModel.comeFrom.get()) == (1) ? View.GONE : View.VISIBLE
                    viewModelComeFromGetIsOneVisibility = viewModelComeFromGetIsOne ? View.GONE : View.VISIBLE;
            }
        }
        // comeFrom 1 enables the content box and hides the tip and bottom layouts; 0 disables the
        // box and hides the count; any other value, e.g. 2, disables the box and shows both
        // layouts and the count.
        if ((dirtyFlags & 0x70L) != 0) {

            this.contentEdit.setEnabled(viewModelComeFromGetIsOne);
            this.tipLayout.setVisibility(viewModelComeFromGetIsOneVisibility);
            this.bottomLayout.setVisibility(viewModelComeFromGetIsOneVisibility);
            this.countText.setVisibility(viewModelComeFromGetIsZeroVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Runs for any content change, including the echo of text the inverse listener just
            // stored.
            TextBindingAdapter.setText(this.contentEdit, viewModelObContentGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // On a new view model the content box's change listener and the clicks point at the
            // new commands; both call layouts share callCommand.
            EditTextBindingAdapter.addTextChangedListener(this.contentEdit, viewModelTextChangedCommand);
            ClickBindingAdapter.onClickCommand(this.callLayout, viewModelCallCommand, false);
            ClickBindingAdapter.onClickCommand(this.callAltLayout, viewModelCallCommand, false);
            ClickBindingAdapter.onClickCommand(this.statementNameText, viewModelAttestationCommand, false);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The inverse listener is attached only on a full rebind (0x40), so setViewModel never
            // attaches it again.
            TextBindingAdapter.setTextWatcher(this.contentEdit, null, null, null, contentEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.titleText.setVisibility(viewModelCanPubTitleVisibility);
            this.statementNameText.setTextColor(viewModelCanPubStatementNameColor);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextBindingAdapter.setText(this.countText, stringValueOfViewModelObCountGet);
        }
        // statementNameText gets its text from the entity's title here and its colour from
        // canSubmit above.
        if ((dirtyFlags & 0x68L) != 0) {

            TextBindingAdapter.setText(this.updateUserText, viewModelObDataGetUpdateUser);
            TextBindingAdapter.setText(this.updateTimeText, viewModelObDataGetUpdateTime);
            TextBindingAdapter.setText(this.projectNameText, viewModelObDataGetProjectName);
            TextBindingAdapter.setText(this.statementNameText, viewModelObDataGetTitle);
        }
    }
}
