/*
 * Keeps a LoadStatusLayout and a RecyclerView in step with a BaseRecyclerViewModel's four
 * observables: loadStatus, items, moreItems and pageState. Setters and observable callbacks only
 * set bits in mDirtyFlags under the instance lock and request a rebind. executeBindings later
 * takes and clears those bits, re-registers the observables whose bits are set, and pushes their
 * values to the views through LoadStatusBindings and RecyclerViewBindings. Bit 0x10 (new view
 * model) and bit 0x20 (full invalidation) are in every mask, so either one refreshes all four
 * targets.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvenix.gxzg.base.BaseRecyclerViewModel;

import me.goldze.mvvmhabit.widget.LoadStatusLayout;

public class LoadMoreRecyclerBinding extends RecyclerRefreshV2Binding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public LoadMoreRecyclerBinding(DataBindingComponent component, View view) {
        // Maps two views from the inflated layout, index 0 the status layout and index 1 the
        // recycler, and the private constructor casts them in that order.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    private LoadMoreRecyclerBinding(DataBindingComponent component, View view, Object[] bindings) {
        // 4 is the number of observable slots, matching local field ids 0 to 3 passed to
        // updateRegistration in executeBindings.
        super(component, view, 4
                , (LoadStatusLayout) bindings[0]
                , (RecyclerView) bindings[1]);
        // Clearing the layout tags and tagging the root ties this binding to the view;
        // invalidateAll then schedules the first full bind.
        this.loadStatusLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the lock so a bit set by a callback on another thread is
            // seen; the result is true while any bit waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
                // The flags are replaced with the full-invalidation bit, not ORed with it, because
                // every mask in executeBindings contains 0x20, so all targets refresh anyway.
                mDirtyFlags = 32;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration: 0 loadStatus, 1 moreItems, 2
        // pageState, 3 items.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadStatus((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelMoreItems((ObservableList) object, fieldId);
            case 2 :
                return onChangeViewModelPageState((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelItems((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadStatus(ObservableInt viewModelLoadStatus, int fieldId) {
        // Only fieldId 0, a whole-value change, sets the bit; any other property id returns false
        // and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMoreItems(ObservableList viewModelMoreItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageState(ObservableInt viewModelPageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList viewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 5 is the only id this binding accepts, and it is the same id passed to
        // notifyPropertyChanged in setViewModel; any other id returns false.
        if (5 == variableId) {
            setViewModel((BaseRecyclerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BaseRecyclerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is in every mask, so a new view model re-reads and re-registers all four
            // observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so a change that arrives while
            // bindings run sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList viewModelItems = null;
        ObservableInt viewModelLoadStatus = null;
        ObservableList viewModelMoreItems = null;
        ObservableInt viewModelPageState = null;
        int viewModelLoadStatusGet = 0;
        int viewModelPageStateGet = 0;
        BaseRecyclerViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3fL) != 0) {



                // With a null view model the four locals stay null and both ints stay 0, so the
                // observables are unregistered and the views get null lists and 0 states.
                if (viewModel != null) {
                    // read viewModel.loadStatus
                    viewModelLoadStatus = viewModel.loadStatus;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.moreItems
                    viewModelMoreItems = viewModel.moreItems;
                    // read viewModel.pageState
                    viewModelPageState = viewModel.pageState;
                }
            // For example, an items change sets only 0x8, so only the 0x3f and 0x38 checks match:
            // items is re-registered and resetItems runs, while load status, more items and page
            // state are left alone.
            if ((dirtyFlags & 0x31L) != 0) {



                        // Registering here sends later changes to this observable to onFieldChange
                        // as local id 0; passing a different or null object drops the old
                        // listener.
                        updateRegistration(0, viewModelLoadStatus);


                if (viewModelLoadStatus != null) {
                    // read viewModel.loadStatus.get()
                    viewModelLoadStatusGet = viewModelLoadStatus.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {



                        updateRegistration(1, viewModelMoreItems);
            }
            if ((dirtyFlags & 0x34L) != 0) {



                        updateRegistration(2, viewModelPageState);


                if (viewModelPageState != null) {
                    // read viewModel.pageState.get()
                    viewModelPageStateGet = viewModelPageState.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {



                        updateRegistration(3, viewModelItems);
            }
        }
        // Targets are applied in this order. On a full rebind, items are reset before moreItems is
        // passed to addMore.
        if ((0x31L & dirtyFlags) != 0) {

                LoadStatusBindings.setStatus(this.loadStatusLayout, viewModelLoadStatusGet);
        }
        if ((0x38L & dirtyFlags) != 0) {

                RecyclerViewBindings.resetItems(this.recyclerView, viewModelItems);
        }
        if ((0x32L & dirtyFlags) != 0) {

                RecyclerViewBindings.addMore(this.recyclerView, viewModelMoreItems);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                RecyclerViewBindings.setState(this.recyclerView, viewModelPageStateGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadStatus
        flag 1 (0x2L): viewModel.moreItems
        flag 2 (0x4L): viewModel.pageState
        flag 3 (0x8L): viewModel.items
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
