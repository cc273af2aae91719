/*
 * Holds the home feed state: news items through the base list handling, plus banners, hot search
 * keys, dimen modules and the search tab index. One home-data request fills all of these together
 * and then posts a HomeDataEvent. A failed request posts the same event, so subscribers hear about
 * the outcome either way. Binding commands open the news list or search, or refresh the hot keys.
 */
package com.dorvenix.gxzg.module.home.news;

import android.app.Application;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.dorvenix.gxzg.base.BaseRecyclerViewModel;
import com.dorvenix.repository.model.AdEntity;
import com.dorvenix.gxzg.model.DimenEntity;
import com.dorvenix.gxzg.model.HotKeyEntity;
import com.dorvenix.gxzg.model.event.HomeDataEvent;
import com.dorvenix.gxzg.module.dimen.dimen.DimenSearchActivity;
import com.dorvenix.gxzg.module.home.NewsListFragment;
import com.dorvenix.gxzg.module.search.SearchFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.BindingCommand;
import unnamed.HomeDataSource;
import unnamed.HomeDataSourceImpl;
import unnamed.HotKeyRepository;
import unnamed.HotKeyRepositoryImpl;
import unnamed.SingleLiveEvent;
import unnamed.UserSession;

public class HomeNewsViewModel extends BaseRecyclerViewModel<AdEntity> {

    public final ObservableList<HotKeyEntity> hotKeys = new ObservableArrayList<>();
    /**
     * Single-fire event, so each banner list reaches the fragment's observer once rather than
     * being replayed.
     */
    public final SingleLiveEvent<List<AdEntity>> banners = new SingleLiveEvent<>();
    public final ObservableInt searchIndex = new ObservableInt();
    public final ObservableList<DimenEntity> dimens = new ObservableArrayList<>();

    public final BindingCommand newsListCommand = new BindingCommand<>(() -> startContainerActivity(NewsListFragment.class.getCanonicalName()));
    public final BindingCommand searchCommand = new BindingCommand<>(() -> startSearch(searchIndex.get(), ""));
    /**
     * Clears before adding, so repeated taps replace the hot keys instead of appending duplicates.
     */
    public final BindingCommand hotKeyCommand = new BindingCommand<>(() -> this.hotKeyRepo.getHotKey(23, true, entity -> {
        hotKeys.clear();
        hotKeys.addAll(entity.list);
    }));

    private HomeDataSource homeDataSource;
    private HotKeyRepository hotKeyRepo;

    public HomeNewsViewModel(@NonNull Application application) {
        super(application);
        // Both data sources receive this view model as their owner.
        homeDataSource = new HomeDataSourceImpl(this);
        hotKeyRepo = new HotKeyRepositoryImpl(this);
    }

    @Override
    public void loadData(boolean isLoadMore) {
        // isLoadMore is ignored: every call requests the full home data and passes false, so the
        // news list is always replaced.
        homeDataSource.getHomeData((list, banner, dimen, hotKey) -> {
            handleLoadResult(list, false);
            // The feed shows its header (banner, search, modules) even when there is no news.
            loadStatus.set(11);
            dimens.clear();
            dimens.addAll(dimen);
            banners.setValue(banner);
            hotKeys.clear();
            hotKeys.addAll(hotKey);
            // Posted after the lists above are updated, so subscribers see the new state.
            EventBus.getDefault().post(new HomeDataEvent());
        });
    }

    public void getDimenSearch(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_SEARCH_TYPE", type);
        startActivity(DimenSearchActivity.class, bundle);
    }

    /**
     * The search key is passed even when empty, as searchCommand does with the current
     * searchIndex.
     */
    protected void startSearch(int index, String search) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_SEARCH_INDEX", index);
        bundle.putString("KEY_SEARCH_KEY", search);
        startContainerActivity(SearchFragment.class.getCanonicalName(), bundle);
    }

    @Override
    public void showError(int code, String msg) {
        // Code and message are dropped; the status is set to the same value as a successful load,
        // and the same event is posted.
        loadStatus.set(11);
        EventBus.getDefault().post(new HomeDataEvent());
    }

    /**
     * 重新读取 dimen 模块数据
     */
    public void resetDimen() {
        // This reads the stored dimen modules from UserSession without a network request.
        List<DimenEntity> list = UserSession.getDimenModule();
        // Clears first so the list mirrors the stored modules exactly.
        dimens.clear();
        dimens.addAll(list);
    }

}
