/*
 * Shows a paged list of a company's statements. Tapping an item records its position and has the
 * view model open the statement editor; a long press opens an option popup whose first entry leads
 * to a delete confirmation and then viewModel.doDel. When the editor posts CompanyStateEvent after
 * a successful submit, the list reloads from page one, but only once clickPosition has been set by
 * a tap or a confirmed delete. The adapter created in getAdapter is handed to the view model in
 * initData.
 */
package com.dorvenix.gxzg.module.statement.companystate;

import android.view.View;
import android.view.WindowManager;
import android.widget.ListPopupWindow;

import androidx.core.content.ContextCompat;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseRecyclerFragment;
import com.dorvenix.gxzg.ui.dialog.ActionSheetDialog;
import com.dorvenix.repository.model.CompanyStateEvent;
import com.dorvenix.repository.model.CompanyStateListEntity;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppInitializer;
import unnamed.DialogUtils;
import unnamed.EventBusUtils;
import unnamed.ItemAdapter;

public class CompanyStateListFragment extends BaseRecyclerFragment<CompanyStateListEntity, CompanyStateListViewModel> {
    private CompanyStateAdapter companyStateListAdapter;
    /**
     * Stays -1 until an item is tapped or a delete is confirmed; it gates the event-driven reload.
     */
    private int clickPosition = -1;

    /**
     * Changes the activity window's alpha: 0.8 while the popup is open, back to 1 when it closes.
     */
    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(params);
    }

    /**
     * Options come from the company_state string array; position 0 is the delete entry handled in
     * showPopUpWindow.
     */
    private List<String> getList(boolean favorite) {
        String[] array = getResources().getStringArray(R.array.company_state);
        List<String> list = Arrays.asList(array);
        return list;
    }

    /**
     * The position is captured when the dialog opens and used unchanged on confirm.
     */
    private void showDelConfirm(final int position) {
        final ActionSheetDialog dialog = new ActionSheetDialog();
        dialog.setActionSheetTitle(getString(R.string.del_company_state));
        int color = ContextCompat.getColor(AppInitializer.getContext(), R.color.colorPrimary);
        dialog.setOtherButtonColor(color);
        dialog.setOtherButtonTitles(getString(R.string.action_del));
        dialog.setActionSheetListener(new ActionSheetDialog.ActionSheetListener() {
            @Override
            public void onOtherButtonClick(ActionSheetDialog dialog, int which) {
                clickPosition = position;
                viewModel.doDel(companyStateListAdapter.getItem(position), position);
            }

            @Override
            public void onDismiss() {

            }
        });
        DialogUtils.showDialog(getChildFragmentManager(), dialog);
    }

    private void showPopUpWindow(View view, final int position) {
        // No popup for a position with no item behind it.
        if (companyStateListAdapter.getItem(position) == null) {
            return;
        }

        final ListPopupWindow listPopupWindow = new ListPopupWindow(Objects.requireNonNull(getContext()));

        CompanyStateOptionAdapter popupWindowAdapter = new CompanyStateOptionAdapter(getContext(), getList(true), false);

        listPopupWindow.setAdapter(popupWindowAdapter);
        listPopupWindow.setModal(true);
        listPopupWindow.setOnItemClickListener((parent, optionView, option, id) -> {
            listPopupWindow.dismiss();
            if (option == 0) {
                showDelConfirm(position);
            }
        });
        listPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.popup_tab_right_bg));
        // Width and horizontal offset are both 120 dp, so the popup's left edge sits 120 dp right
        // of the anchor's left edge.
        listPopupWindow.setWidth(DensityUtil.dp2px(getContext(), 120));
        listPopupWindow.setAnchorView(view);
        listPopupWindow.setHorizontalOffset(DensityUtil.dp2px(getContext(), 120));
        listPopupWindow.setModal(true);

        bgAlpha(0.8f);
        listPopupWindow.show();

        // Restores full window alpha whenever the popup closes.
        listPopupWindow.setOnDismissListener(() -> bgAlpha(1f));
    }

    @Override
    public ItemAdapter<CompanyStateListEntity> getAdapter() {
        // Kept in a field so initData, the popup and the delete dialog all use this same adapter.
        companyStateListAdapter = new CompanyStateAdapter(getContext(), 3);
        return companyStateListAdapter;
    }

    @Override
    public void initData() {
        super.initData();
        // A long press opens the options popup anchored to the pressed row.
        companyStateListAdapter.setOnItemLongClickListener((view, position, id) -> {
            showPopUpWindow(view, position);
        });
        // The view model removes deleted rows from this same adapter.
        viewModel.setAdapter(companyStateListAdapter);
    }

    @Override
    public void initParam() {
        super.initParam();
        isVisibleToUser = true;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        getToolBar().setTitle(R.string.company_state);
        binding.loadStatusLayout.setTips(R.string.company_state_tip);
        binding.loadStatusLayout.setEmptyText(R.string.company_state_empty);
        binding.loadStatusLayout.setEmptyImage(R.drawable.empty_secrety);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompanyStateEvent(CompanyStateEvent event) {
        // Reloads from the first page, with isLoadMore false, after resetting the view model's
        // load status.
        if (viewModel != null && clickPosition >= 0) {
            viewModel.loadStatus.set(10);
            viewModel.loadData(false);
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

    @Override
    protected void onClick(CompanyStateListEntity item, int position) {
        super.onClick(item, position);

        // Recorded so the CompanyStateEvent posted after editing triggers a reload.
        clickPosition = position;

        viewModel.doStart(item);
    }
}
