/*
 * Loads and changes the scan history that ScanHistoryListFragment shows. While logged in, loadData
 * calls push once, saves the returned list with saveAll and reloads; after that it fetches pages
 * by the user's pssid. Delete and favourite toggle go through the history and focus repositories,
 * and then update the adapter given in setAdapter. When login is needed, it opens SmsLoginFragment
 * and registers a LoginInterceptor re-call that reloads page 1.
 */
package com.dorvenix.gxzg.module.mine.history;

import android.app.Application;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseRecyclerViewModel;
import com.dorvenix.gxzg.module.mine.fav.addfav.AddFavFragment;
import com.dorvenix.gxzg.module.user.sms.SmsLoginFragment;
import com.dorvenix.gxzg.ui.dialog.fav.FavDialog;
import com.dorvenix.repository.model.ScanHistoryEntity;

import unnamed.BarCodeTypeUtils;
import unnamed.FavRepository;
import unnamed.FavRepositoryImpl;
import unnamed.DialogUtils;
import unnamed.LoginInterceptor;
import unnamed.PriceHelper;
import unnamed.ScanHistoryDataSource;
import unnamed.ScanHistoryLocalDataSource;
import unnamed.ToastUtils;
import unnamed.UserSession;

/**
 * 扫码历史列表
 */
public class ScanHistoryListViewModel extends BaseRecyclerViewModel<ScanHistoryEntity> {

    private ScanHistoryDataSource historyRepository;
    private ScanHistoryAdapter adapter;
    /**
     * Pages start at 1. A refresh resets the index to 1 and each loadMore adds 1 before the
     * request, so two loadMore calls after a refresh request page 3.
     */
    private int pageIndex = 1;
    FavRepository focusRepository;

    public ScanHistoryListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.historyRepository = new ScanHistoryLocalDataSource(this);
        this.focusRepository = new FavRepositoryImpl(this);
    }

    @Override
    public void loadData(boolean loadMore) {
        // This branch runs only when logged in and not yet pushed. The flag is set before the
        // recursive loadData(false), so that call takes the paging branch. A null push result
        // skips saveAll but still sets the flag.
        if (!UserSession.hasPushed() && UserSession.getIsLogin()) {
            historyRepository.push((entity) -> {
                if (entity != null) {
                    historyRepository.saveAll(entity.list, () -> {
                        UserSession.setPushed(true);
                        loadData(false);
                    });
                } else {
                    UserSession.setPushed(true);
                    loadData(false);
                }
            });
        } else {
            if (loadMore) {
                pageIndex++;
            } else {
                pageIndex = 1;
            }
            historyRepository.getList(UserSession.getUser().getPssid(), pageIndex, entity -> handleLoadResult(entity.list, loadMore, entity.count));
        }

    }

    @Override
    public void showError(int code, String errorMessage) {
        // Every code except 100007 only shows a toast. For 100007 the pushed flag is cleared so
        // the next load pushes again, and the user is sent to SMS login with a re-call that
        // reloads from page 1.
        if (code != 100007) {
            ToastUtils.showLong(errorMessage);
        } else {
            UserSession.setPushed(false);
            loadStatus.set(13);
            startContainerActivity(SmsLoginFragment.class.getCanonicalName());
            LoginInterceptor.instance().setId(1L).setReCall(user -> loadData(false));
        }
    }

    /**
     * 删除
     *
     * @param entity
     */
    public void doDel(ScanHistoryEntity entity) {
        // The row leaves the adapter and allItems only after the repository reports success. Once
        // the list is empty, handleLoadResult runs again with a count of 0.
        historyRepository.del(entity, UserSession.getUser().getPssid(), () -> {
            adapter.removeItem(entity);
            allItems.remove(entity);
            if (allItems.size() <= 0) {
                handleLoadResult(allItems, false, allItems.size());
            }
        });
    }

    /**
     * 收藏、取消收藏
     *
     * @param entity
     */
    public void doFav(ScanHistoryEntity entity) {
        if (UserSession.getIsLogin()) {
            fav(entity);
        } else {
            startContainerActivity(SmsLoginFragment.class.getCanonicalName());
            LoginInterceptor.instance().setId(1L).setReCall(user -> loadData(false));
        }
    }

    /**
     * @param adapter
     */
    public void setAdapter(ScanHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 进入详情
     *
     * @param item
     */
    public void goProductDetail(ScanHistoryEntity item) {
        // Only items with status 2 and no bar code are refused. Every other item opens the detail
        // page with a bar code type derived from its bar code.
        if (item.getStatus() == 2 && TextUtils.isEmpty(item.getBarCode())) {
            ToastUtils.showLong(R.string.toast_valid_product_error);
            return;
        }
        PriceHelper.getInstance().goDetail(this, item.getProductId(), item.getBarCode(), BarCodeTypeUtils.getBarCodeType(item.getBarCode()));
    }

    /**
     * 收藏
     *
     * @param item
     */
    private void fav(ScanHistoryEntity item) {
        // 1: add to favourites, 2: remove from favourites
        final int action = TextUtils.isEmpty(item.getFocusId()) ? 1 : 2;
        // For action 2 the item's focusId is sent as the target, and for action 1 its productId.
        // Type 3 matches the type given to FavDialog and the add-group screen.
        focusRepository.focusOperation(UserSession.getUser().getPssid(), 3,
                action, action == 2 ? item.getFocusId() : item.getProductId(),
                item.getName(),
                item.getBarCode(), (entity) -> {
                    // The returned focusId is stored whichever way the toggle went, and it decides
                    // the next toggle's action and the popup menu.
                    item.setFocusId(entity.getFocusId());
                    adapter.updateItem(item);
                    ToastUtils.showLong(action == 1 ? R.string.txt_already_fav : R.string.txt_already_cancel);
                    if (action == 1) {
                        // Only after adding, a dialog offers to file the new focusId into a group.
                        // Picking a group calls foucsClassfiy, and the add option opens
                        // AddFavFragment with focus type 3.
                        FavDialog favDialog = new FavDialog();
                        favDialog.setType(3, entity.getFocusId());
                        DialogUtils.showDialog(getLifecycleProvider(), favDialog);
                        favDialog.setOnCompleteListener(new FavDialog.OnCompleteListener() {
                            @Override
                            public void onComplete(String groupId, String focusId) {
                                focusRepository.foucsClassfiy(UserSession.getUser().getPssid(), groupId, focusId, result -> {
                                    ToastUtils.showLong(R.string.txt_fav_group_success);
                                    favDialog.dismiss();
                                });
                            }

                            @Override
                            public void onAddClick() {
                                Bundle bundle = new Bundle();
                                bundle.putInt("KEY_FAV_FOCUS_TYPE", 3);
                                startContainerActivity(AddFavFragment.class.getName(), bundle);
                            }
                        });
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the re-call set by showError or doFav, so it no longer points at this view model.
        LoginInterceptor.instance().setReCall(null);
    }
}
