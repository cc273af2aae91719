/*
 * Shows the favourites inside one group, paged by FavListViewModel. Tapping a row stores it in
 * clickPosition and opens a detail screen for that entry. Long-pressing opens a one-option popup
 * whose confirm dialog cancels the favourite. The view model then posts a FavEvent with an empty
 * focusId, and onAddFavEvent removes the row at clickPosition, setting pageState to 12 once no
 * rows are left; a FavEvent with a focusId reloads instead. Observers set the toolbar title from
 * the selected group and pass the focus type to the adapter.
 */
package com.dorvenix.gxzg.module.mine.fav;

import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListPopupWindow;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseRecyclerFragment;
import com.dorvenix.gxzg.model.FavEvent;
import com.dorvenix.gxzg.model.FavListEntity;
import com.dorvenix.gxzg.module.mine.history.PopupListAdapter;
import com.dorvenix.gxzg.ui.dialog.ActionSheetDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppInitializer;
import unnamed.EventBusUtils;
import unnamed.DialogUtils;
import unnamed.ItemAdapter;

public class FavListFragment extends BaseRecyclerFragment<FavListEntity, FavListViewModel> {

    /**
     * Set in getAdapter, then used for the long-press popup, the item lookup in showDelConfirm and
     * the row removal in onAddFavEvent.
     */
    private FavListAdapter adapter;

    private int clickPosition = -1; // 当前点击的 position

    @Override
    public ItemAdapter<FavListEntity> getAdapter() {
        adapter = new FavListAdapter(getContext(), 2);
        return adapter;
    }

    @Override
    public void initParam() {
        super.initParam();
        isVisibleToUser = true;
    }

    @Override
    public void initData() {
        super.initData();

        binding.emptyView.setTips(R.string.txt_empty_fav_list_tips);
        binding.emptyView.setEmptyText(R.string.txt_empty_fav_list);
        binding.emptyView.setEmptyImage(R.drawable.ic_fav_list_empty);

        // Unlike the group list, every row here can be long-pressed, including the first.
        adapter.setOnItemLongClickListener((view, position, id) -> showPopUpWindow(view, position));
        viewModel.setAdapter(adapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // selectedGroup is set on every loadData, so the title follows the group passed in the
        // fragment arguments.
        viewModel.selectedGroup.observe(this, fav -> {
            getToolBar().setTitle(R.string.txt_fav_add_edit).setActionText(R.string.txt_action_edit);

            getToolBar().setTitle(fav.getGroupName()).setActionVisible(8);
        });

        // Passes the focus type that loadData read from the arguments on to the adapter.
        viewModel.focusTypeLive.observe(this, integer -> adapter.setType(viewModel.focusTypeLive.getValue()));
    }

    @Override
    protected void onClick(FavListEntity entity, int position) {
        super.onClick(entity, position);

        // Recorded so that FavEvent handling removes or refreshes the correct row.
        this.clickPosition = position;
        viewModel.doStartActivity(entity);
    }

    // 设置阴影透明度
    private void bgAlpha(float f) {
        // Same dimming as on the group screen: 0.5 while the popup is open and 1.0 once it is
        // dismissed.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = f;
        getActivity().getWindow().setAttributes(lp);
    }

    private List<String> getList(boolean isSample) {
        String[] arraySample = getResources().getStringArray(R.array.arrays_pup_fav_list);
        return Arrays.asList(arraySample);
    }

    private void showPopUpWindow(View view, final int position) {

        FavListEntity entity = adapter.getItem(position);

        // No popup is shown when the adapter has no entry at this position.
        if (entity == null) return;

        // 创建PopWindow的对象
        final ListPopupWindow popupWindow = new ListPopupWindow(Objects.requireNonNull(getContext()));
        // The first entry of the array must be the delete option, to match case 0 below.
        PopupListAdapter popupListAdapter = new PopupListAdapter(getContext(), getList(true), true);
        popupWindow.setAdapter(popupListAdapter);
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener((parent, optionView, option, id) -> {
            popupWindow.dismiss(); // 销毁弹出框
            switch (option) {
                case 0:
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
        popupWindow.setOnDismissListener(() -> FavListFragment.this.bgAlpha(1.0f));
    }

    private void showDelConfirm(final int position) {
        // 创建ActionSheetDialog的对象
        final ActionSheetDialog actionSheetDialog = new ActionSheetDialog();
        actionSheetDialog.setActionSheetTitle(getString(R.string.txt_dg_fav_del));
        actionSheetDialog.setOtherButtonColor(ContextCompat.getColor(AppInitializer.getContext(), R.color.red));
        actionSheetDialog.setOtherButtonTitles(getString(R.string.txt_fav_confirm));
        actionSheetDialog.setActionSheetListener(new ActionSheetDialog.ActionSheetListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onOtherButtonClick(ActionSheetDialog actionSheetDialog, int index) {
                // Set to the confirmed row, so that the removal event that follows deletes this
                // row and not whichever row was tapped last.
                clickPosition = position;
                viewModel.doFav(adapter.getItem(position));
            }
        });
        //将ActionSheetDialog显示出来
        DialogUtils.showDialog(getChildFragmentManager(), actionSheetDialog);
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
    public void onAddFavEvent(FavEvent event) {
        // Events are ignored until a row has been tapped or confirmed, because clickPosition
        // starts at -1.
        if (viewModel != null && clickPosition >= 0) {
            try {
                boolean isRemove = TextUtils.isEmpty(event.focusId);
                if (isRemove) {
                    // The row is removed locally without a refetch; pageState is set to 12 only
                    // when this removal leaves the adapter with no rows.
                    adapter.removeItem(clickPosition);
                    if (adapter.getCount() == 0) {
                        viewModel.pageState.set(12);
                    }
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
