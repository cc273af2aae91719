package com.dorvenix.gxzg.base;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.dorvenix.gxzg.flutter.FlutterNavigator;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;

import unnamed.BindingCommand;

/**
 * items holds the list from the latest refresh and moreItems only the newest extra page. allItems
 * accumulates both and drives the empty and finished checks.
 */
public abstract class BaseRecyclerViewModel<Model> extends BaseViewModel {
    // 对应的列表数据
    public final ObservableList<Model> items = new ObservableArrayList<>();
    //加载更多的items
    public final ObservableList<Model> moreItems = new ObservableArrayList<>();
    // 已加载的所有item
    protected final List<Model> allItems = new ArrayList<>();

    /**
     * 下拉刷新状态
     */
    public final ObservableBoolean refreshing = new ObservableBoolean(false);
    /**
     * 上拉加载的状态
     */
    public final ObservableBoolean loadingMore = new ObservableBoolean(false);
    /**
     * 本地维持一个loading状态
     */
    private final ObservableBoolean loading = new ObservableBoolean(false);

    // 对应页面的View状态
    public final ObservableInt pageState = new ObservableInt(2);

    public BaseRecyclerViewModel(Application application) {
        super(application);
    }
    // 下拉刷新动作
    public BindingCommand refreshCommand = new BindingCommand(() -> {
        pageState.set(2);
        refreshing.set(true);
        loadData(false);
    });

    // 上拉加载动作
    public BindingCommand loadMoreCommand = new BindingCommand(() -> {
        // pageState goes back to 2, the same value loadData() sets, before the next page is
        // requested.
        pageState.set(2);
        loadingMore.set(true);
        loadData(true);
    });

    private void complete() {
        loadingMore.set(false);
        refreshing.set(false);
        loading.set(false);
    }

    /**
     * allItems is always cleared, but items is replaced only for a non-null list. A null list
     * leaves old items shown while loadStatus becomes 12.
     */
    private void resetItems(List<Model> dataList) {
        allItems.clear();
        if (dataList != null) {
            items.clear();
            items.addAll(dataList);

            allItems.addAll(dataList);
        }
        if (allItems.isEmpty()) {
            loadStatus.set(12);
        } else {
            loadStatus.set(11);
        }
        complete();
    }

    /**
     * moreItems keeps only this page while allItems grows. loadStatus is set to 11 even when the list is
     * null.
     */
    private void loadMore(List<Model> dataList) {
        if (dataList != null) {
            moreItems.clear();
            moreItems.addAll(dataList);

            allItems.addAll(dataList);
        }
        loadStatus.set(11);
        complete();
    }

    /**
     * 页面从网络获取数据
     *
     * @param isLoadMore : true--加载下一页, false--刷新第一页
     */
    public abstract void loadData(boolean isLoadMore);

    protected void handleLoadResult(List<Model> list, boolean isLoadMore, int totalCount) {
        if (isLoadMore) {
            loadMore(list);
        } else {
            resetItems(list);
        }
        // For example, with totalCount 20 and 20 items held, pageState becomes 6. It is never
        // reset here, only by refreshCommand, loadMoreCommand and loadData().
        if (allItems.size() >= totalCount) {
            //已全部加载
            pageState.set(6);
        }
    }

    /**
     * A list that comes whole, not in pages: everything there is has been loaded.
     */
    protected void handleLoadResult(List<Model> list, boolean isLoadMore) {
        int size = list == null ? 0 : list.size();
        handleLoadResult(list, isLoadMore, isLoadMore ? allItems.size() + size : size);
    }

    public int getStatus() {
        // A non-empty list gives 11 even while loading. 10 comes only while loading with nothing
        // held yet.
        if (!allItems.isEmpty()) {
            return 11;
        } else if (loading.get()) {
            return 10;
        } else if (allItems.isEmpty()) {
            return 12;
        } else {
            return 11;
        }
    }

    @Override
    public void gotoLogin() {
        super.gotoLogin();
        FlutterNavigator.openLoginPage(getContextForPageRouter(), null);
    }

    @Override
    public void loadData() {
        super.loadData();
        loading.set(true);
        pageState.set(2);
        loadStatus.set(10);
        // The first load asks for the first page, as a refresh does; only load-more passes true.
        loadData(false);
    }

    @Override
    public void showError(int code, String errorMessage) {
        // Codes -1001, 500 and 504 set loadStatus to 14 without showing the message. Other codes set 12
        // and show it. The loading flags are cleared either way.
        if (code == ApiDisposableObserver.NETWORK_ERROR || code == 500 || code == 504) {
            loadStatus.set(14);
        } else {
            loadStatus.set(12);
            super.showError(code, errorMessage);
        }
        complete();
    }
}
