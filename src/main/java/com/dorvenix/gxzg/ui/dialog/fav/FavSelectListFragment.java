/*
 * Shows the favourite groups as a selectable list and reports the chosen group id to a listener. A
 * row tap and a reload both lead into applySelection, which copies selectedGroupId into the
 * adapter, notifies the listener and rebinds every row. An AddFavEvent from the event bus stores
 * the event's group id and asks the view model to reload. The view model then flips reloadFlag,
 * and that flag's callback reapplies the selection and scrolls to the last row. setData must come
 * before initViewObservable, and setSelectListener before the first tap or reload.
 */
package com.dorvenix.gxzg.ui.dialog.fav;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseRecyclerFragmentV2;
import com.dorvenix.gxzg.model.AddFavEvent;
import com.dorvenix.gxzg.model.FavSelectListEntity;
import com.dorvenix.gxzg.module.search.companyaddress.enterprisebg.enterpriselist.GridDividerItemDecoration;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBusUtils;
import unnamed.ItemAdapter;

public class FavSelectListFragment extends BaseRecyclerFragmentV2<FavSelectListEntity, FavSelectListViewModel> {

    /**
     * Copied into the view model only once, in initViewObservable, so calling setData after that
     * point does not change what is loaded.
     */
    private int focusType;
    private FavSelectListAdapter favSelectListAdapter;
    private OnFavSelectListener mFavSelect;
    /**
     * Empty until a tap or an AddFavEvent sets it. It reaches the adapter only through
     * applySelection.
     */
    private String selectedGroupId = "";

    @Override
    public void initParam() {
        super.initParam();
        isVisibleToUser = true;
    }

    @Override
    public ItemAdapter<FavSelectListEntity> getAdapter() {
        // Kept in a field because applySelection writes the selection into this same adapter
        // instance.
        favSelectListAdapter = new FavSelectListAdapter(getContext());
        return favSelectListAdapter;
    }

    @Override
    public void initData() {
        // After the base setup, change animations are turned off so the full-range rebind in
        // applySelection redraws rows in place instead of cross-fading them. The cast requires the
        // list's item animator to be a SimpleItemAnimator.
        super.initData();
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected void onClick(FavSelectListEntity item, int position) {
        super.onClick(item, position);
        // The tapped row's group id becomes the selection. Tapping the already selected row sends
        // the same id to the listener again.
        selectedGroupId = item.getGroupId();
        applySelection();
    }

    /**
     * mFavSelect must be set through setSelectListener before any click or reload reaches this
     * method. If it is not, this call throws a NullPointerException. Every row is rebound so the
     * old highlight clears and the new one shows.
     */
    private void applySelection() {
        favSelectListAdapter.selectedGroupId = selectedGroupId;
        mFavSelect.onFavSelect(favSelectListAdapter.selectedGroupId);
        favSelectListAdapter.notifyItemRangeChanged(0, favSelectListAdapter.getCount());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Passes the focus type from setData to the view model, which sends it with each group
        // request.
        viewModel.focusType.set(focusType);
        viewModel.reloadFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Runs on every flip of reloadFlag, which the view model makes only after a
                // reload's results are handled, so the selection is applied to the refreshed rows.
                applySelection();
                binding.recyclerView.scrollToPosition(favSelectListAdapter.getItemCount() - 1);
            }
        });
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        GridDividerItemDecoration dividerItemDecoration = new GridDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_item_edf1f5));
        return dividerItemDecoration;

    }

    public void setData(int focusType) {
        this.focusType = focusType;
    }

    public interface OnFavSelectListener {
        void onFavSelect(String groupId);
    }

    public void setSelectListener(OnFavSelectListener favSelectListener) {
        this.mFavSelect = favSelectListener;
    }

    @Override
    protected void registerEventBus() {
        super.registerEventBus();
        // Registers this fragment so onAddFavEvent receives AddFavEvent on the main thread.
        // removeEventBus unregisters it.
        EventBusUtils.register(this);
    }

    @Override
    protected void removeEventBus() {
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddFavEvent(AddFavEvent event) {
        // An event that arrives while no view model is attached is dropped together with its group
        // id.
        if (viewModel != null) {
            viewModel.pageState.set(10);
            viewModel.loadData(true);
            // selectedGroupId is read when the reload result flips reloadFlag. It is not read during
            // this call.
            selectedGroupId = event.groupId;
        }
    }
}
