/*
 * Shows the scan history as a recycler list whose data and actions live in
 * ScanHistoryListViewModel. A tap records the row position and opens the item's detail through the
 * view model. A long press opens a popup menu anchored to the row: the first entry toggles
 * favourite, and the second asks for confirmation before deleting. The fragment registers on
 * EventBus so that a FavEvent writes its focusId into the row last tapped.
 */
package com.dorvenix.gxzg.module.mine.history;

import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListPopupWindow;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseRecyclerFragment;
import com.dorvenix.gxzg.model.FavEvent;
import com.dorvenix.gxzg.ui.dialog.ActionSheetDialog;
import com.dorvenix.repository.model.ScanHistoryEntity;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppInitializer;
import unnamed.EventBusUtils;
import unnamed.DialogUtils;
import unnamed.ItemAdapter;

/**
 * 扫码历史列表
 */
public class ScanHistoryListFragment extends BaseRecyclerFragment<ScanHistoryEntity, ScanHistoryListViewModel> {
    private ScanHistoryAdapter mAdapter;
    /**
     * -1 means no row has been tapped yet, and onFavEvent ignores events until onClick sets a
     * position.
     */
    private int clickPosition = -1;

    @Override
    public ItemAdapter<ScanHistoryEntity> getAdapter() {
        // initData, the popup and the event handler all read mAdapter, so it must be set here
        // before they run.
        mAdapter = new ScanHistoryAdapter(getContext(), 2);
        return mAdapter;
    }

    @Override
    public void initParam() {
        super.initParam();
        isVisibleToUser = true;
    }

    @Override
    public void initData() {
        super.initData();
        getToolBar().setTitle(R.string.txt_title_scan_history);
        binding.emptyView.setTips(R.string.txt_empty_scan_history_tips);
        binding.emptyView.setEmptyText(R.string.txt_empty_scan_history);
        binding.emptyView.setEmptyImage(R.drawable.ic_scan_history_empty);
        mAdapter.setOnItemLongClickListener((itemView, position, id) -> showPopUpWindow(itemView, position));
        // The view model removes and updates rows through this same adapter in its delete and
        // favourite callbacks.
        viewModel.setAdapter(mAdapter);
    }

    @Override
    protected void onClick(ScanHistoryEntity item, int position) {
        super.onClick(item, position);
        clickPosition = position;
        viewModel.goProductDetail(item);
    }

    @Deprecated
    public void setActionCallBack(HistoryActionCallBack actionCallBack) {
    }

    /**
     * 菜单
     */
    private List<String> getList(boolean isFaved) {
        // The menu text depends on whether the item is already favourited, but the click handler
        // uses only the position. Both arrays must therefore keep the favourite entry first and
        // the delete entry second.
        String[] list = getResources().getStringArray(isFaved
                ? R.array.arrays_pup_history_fav : R.array.arrays_pup_history_normal);
        return Arrays.asList(list);
    }

    /**
     * 背景色操作
     *
     * @param alpha
     */
    private void bgAlpha(float alpha) {
        // Dims the whole activity window to 0.5 while the popup is open; the dismiss listener
        // restores it to 1.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 点击操作
     *
     * @param itemView
     * @param clickItemOrder
     */
    private void showPopUpWindow(View itemView, int clickItemOrder) {
        ScanHistoryEntity historyEntity = mAdapter.getItem(clickItemOrder);
        if (historyEntity == null) {
            return;
        }
        ListPopupWindow popUpWindow = new ListPopupWindow(Objects.requireNonNull(getContext()));
        // A non-empty focusId marks the item as already favourited. This picks the menu array and
        // is also passed to the adapter.
        boolean favEnable = !TextUtils.isEmpty(historyEntity.getFocusId());
        PopupListAdapter adapter = new PopupListAdapter(getContext(), getList(favEnable), favEnable);
        popUpWindow.setAdapter(adapter);
        popUpWindow.setModal(true);
        popUpWindow.setOnItemClickListener((parent, view, position, id) -> {
            popUpWindow.dismiss();
            switch (position) {
                case 0:
                    viewModel.doFav(mAdapter.getItem(clickItemOrder));
                    break;
                case 1:
                    showDelConfirm(clickItemOrder);
                    break;
                default:
                    break;
            }
        });
        popUpWindow.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_white_fill_10dp));
        popUpWindow.setWidth(DensityUtil.dp2px(getContext(), 120));
        popUpWindow.setAnchorView(itemView);
        // Width and horizontal offset both use 120dp, so the popup sits to the right of the
        // anchor's left edge by its own width.
        popUpWindow.setHorizontalOffset(DensityUtil.dp2px(getContext(), 120));
        popUpWindow.setModal(true);
        bgAlpha(0.5f);
        popUpWindow.show();
        // Full opacity comes back however the popup closes, including after an item click, which
        // dismisses it first.
        popUpWindow.setOnDismissListener(() -> bgAlpha(1f));
    }

    /**
     * 显示删除确认窗口
     *
     * @param position
     */
    private void showDelConfirm(int position) {
        ActionSheetDialog dialog = new ActionSheetDialog();
        dialog.setActionSheetTitle(getString(R.string.txt_dg_history_del));
        dialog.setOtherButtonColor(ContextCompat.getColor(AppInitializer.getContext(), R.color.red));
        dialog.setOtherButtonTitles(getString(R.string.txt_scan_history_del));
        dialog.setActionSheetListener(new ActionSheetDialog.ActionSheetListener() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void onOtherButtonClick(ActionSheetDialog dialog, int whichButton) {
                // Only the other button deletes; dismissing the sheet does nothing. The item is
                // fetched by position at the moment of the press.
                viewModel.doDel(mAdapter.getItem(position));
            }
        });
        DialogUtils.showDialog(getChildFragmentManager(), dialog);
    }

    public void doDel() {
    }

    public void doFav() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavEvent(FavEvent event) {
        // Skips events that arrive before the view model exists or before any row was tapped.
        if (viewModel == null || clickPosition < 0) {
            return;
        }
        // Calling setFocusId on a null item from getItem throws a NullPointerException, which is
        // caught and only logged.
        try {
            ScanHistoryEntity entity = mAdapter.getItem(clickPosition);
            entity.setFocusId(event.focusId);
            mAdapter.updateItem(entity);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void registerEventBus() {
        super.registerEventBus();
        EventBusUtils.register(this);
    }

    @Override
    protected void removeEventBus() {
        EventBusUtils.unregister(this);
    }
}
