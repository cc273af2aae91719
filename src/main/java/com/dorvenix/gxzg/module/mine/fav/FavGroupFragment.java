/*
 * Lists the user's favourite groups for one focus type and lets each be opened, edited or deleted.
 * Tapping a group stores its row in clickPosition and asks FavGroupViewModel to open that group's
 * item list. Long-pressing any row except the first opens a popup that leads to doEdit, or to
 * doDel after an ActionSheetDialog confirm. EventBus keeps the list current: AddFavEvent reloads
 * it, and FavEvent either lowers the count on the last tapped row or reloads.
 */
package com.dorvenix.gxzg.module.mine.fav;

import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListPopupWindow;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseRecyclerFragmentV2;
import com.dorvenix.gxzg.model.AddFavEvent;
import com.dorvenix.gxzg.model.FavEvent;
import com.dorvenix.gxzg.model.FavSelectListEntity;
import com.dorvenix.gxzg.module.mine.history.PopupListAdapter;
import com.dorvenix.gxzg.ui.dialog.ActionSheetDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBusUtils;
import unnamed.DialogUtils;
import unnamed.ItemAdapter;
import unnamed.ToastUtils;

public class FavGroupFragment extends BaseRecyclerFragmentV2<FavSelectListEntity, FavGroupViewModel> {

    /**
     * Set in getAdapter and used by initData and the event handlers, so all of those rely on
     * getAdapter having run first.
     */
    private FavGroupAdapter adapter;

    /**
     * Stays -1 until a row is tapped, and onFavEvent ignores every event until then.
     */
    private int clickPosition = -1; // 当前点击的 position

    @Override
    public ItemAdapter<FavSelectListEntity> getAdapter() {
        adapter = new FavGroupAdapter(getContext());
        return adapter;
    }

    @Override
    public void initParam() {
        super.initParam();
        setUserVisibleHint(true);
    }

    @Override
    public void initData() {
        super.initData();

        // Row 0 is refused with a toast. FavGroupViewModel.doDel separately refuses any group
        // whose id is "0".
        adapter.setOnItemLongClickListener((view, position, id) -> {
            if (position == 0) {
                ToastUtils.showLong(R.string.txt_fav_group_unable_edit);
            } else {
                showPopUpWindow(view, position);
            }
        });

        viewModel.setAdapter(adapter);
    }

    // 设置阴影透明度
    private void bgAlpha(float f) {
        // Changes the alpha of the whole activity window: showPopUpWindow passes 0.5 just before
        // show, and the dismiss listener passes 1.0 to undo it.
        WindowManager.LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
        lp.alpha = f;
        getActivity().getWindow().setAttributes(lp);
    }

    private List<String> getList(boolean isGroup) {
        // The order of this resource array must match the switch in showPopUpWindow, with index 0
        // for edit and index 1 for delete.
        String[] popConsGroup = getResources().getStringArray(R.array.arrays_pup_fav_group);
        return Arrays.asList(popConsGroup);
    }

    private void showPopUpWindow(View view, final int position) {
        // 创建PopWindow的对象
        final ListPopupWindow popupWindow = new ListPopupWindow(Objects.requireNonNull(getContext()));
        PopupListAdapter popupListAdapter = new PopupListAdapter(getContext(), getList(true), false);
        popupWindow.setAdapter(popupListAdapter);
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener((parent, optionView, option, id) -> {
            // Dismissing fires the listener that restores the window alpha to 1.0 before the
            // chosen action starts.
            popupWindow.dismiss();

            switch (option) {
                case 0:
                    viewModel.doEdit(position);
                    break;
                case 1:
                    showDelConfirm(position);
                    break;
            }
        });

        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_white_fill_10dp));
        popupWindow.setWidth(DensityUtil.dp2px(getContext(), 120));
        popupWindow.setAnchorView(view);
        // The offset equals the popup width, so the popup is shifted sideways by its own width
        // from the anchor.
        popupWindow.setHorizontalOffset(DensityUtil.dp2px(getContext(), 120));
        popupWindow.setModal(true);
        bgAlpha(0.5f);
        popupWindow.show();
        // popupWindow隐藏时恢复屏幕正常透明度
        popupWindow.setOnDismissListener(() -> FavGroupFragment.this.bgAlpha(1.0f));
    }

    private void showDelConfirm(final int position) {
        // 创建ActionSheetDialog的对象
        final ActionSheetDialog actionSheetDialog = new ActionSheetDialog();
        actionSheetDialog.setActionSheetTitle(getString(R.string.txt_dg_history_del));
        actionSheetDialog.setOtherButtonColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.red));
        actionSheetDialog.setOtherButtonTitles(getString(R.string.txt_scan_history_del));
        actionSheetDialog.setActionSheetListener(new ActionSheetDialog.ActionSheetListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onOtherButtonClick(ActionSheetDialog actionSheetDialog, int index) {
                // Only one other button is set, so index is ignored and any press deletes the
                // group at the long-pressed position.
                viewModel.doDel(position);
            }
        });
        //将ActionSheetDialog显示出来
        DialogUtils.showDialog(getChildFragmentManager(), actionSheetDialog);
    }

    @Override
    protected void onClick(FavSelectListEntity selectListEntity, int position) {
        super.onClick(selectListEntity, position);

        // Remembered so that a later FavEvent knows which group's count to adjust.
        this.clickPosition = position;
        viewModel.doFavList(selectListEntity);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddFavEvent(AddFavEvent event) {
        // Any added favourite triggers a full reload of the group list from the start, as
        // loadData(false).
        if (viewModel != null) {
            viewModel.pageState.set(10);
            viewModel.loadData(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavEvent(FavEvent event) {
        if (viewModel != null && clickPosition >= 0) {
            try {
                // An empty focusId is the removal signal that FavListViewModel.doFav posts after
                // cancelling; any non-empty focusId makes the whole list reload.
                boolean isRemove = TextUtils.isEmpty(event.focusId);
                if (isRemove) {
                    FavSelectListEntity entity = viewModel.groupList.get().get(clickPosition);
                    // Counts are kept as strings: "3" becomes "2", while "0" would give -1, which
                    // is clamped back to "0".
                    int count = Integer.valueOf(entity.getGroupCount()) - 1;
                    entity.setGroupCount(count >= 0 ? "" + count : "" + 0);
                    adapter.updateItem(clickPosition);
                } else {
                    viewModel.pageState.set(10);
                    viewModel.loadData(false);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}
