/*
 * Loads paged search results for one search type and keyword, and on each fresh search also loads
 * banner ads. setKeyWord stores a new key, resets the load and page state, and starts a first-page
 * load. loadData pages through the search repository and hands each page to handleLoadResult. A
 * fresh load also sets resultCount and asks for ads, whose type comes from
 * arrays_dimen_search_banner_type indexed by the search type.
 */
package com.dorvenix.gxzg.module.dimen.dimen;

import android.app.Application;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseRecyclerViewModel;
import com.dorvenix.repository.model.AdEntity;
import com.dorvenix.gxzg.module.user.sms.SmsLoginFragment;

import java.util.List;

import unnamed.AdRepository;
import unnamed.AdRepositoryImpl;
import unnamed.DimenRepository;
import unnamed.DimenRepositoryImpl;
import unnamed.LoginInterceptor;
import unnamed.SingleLiveEvent;

public class BaseDimenViewModel extends BaseRecyclerViewModel<Object> {
    private int searchType;
    /**
     * Page of the last request. A fresh load resets it to 1 and each load-more adds one.
     */
    private int pageNum = 1;
    public final ObservableInt resultCount = new ObservableInt(0);
    private DimenRepository searchRepository;
    private AdRepository adRepository;
    public SingleLiveEvent<List<AdEntity>> bannerAds = new SingleLiveEvent<>();


    public BaseDimenViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        searchRepository = new DimenRepositoryImpl(this);
        adRepository = new AdRepositoryImpl(this);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void loadData(boolean isLoadMore) {
        assert getFragment().getArguments() != null;
        searchType = getFragment().getArguments().getInt("KEY_SEARCH_TYPE", -1);
        // A null or empty keyword, or a missing type, skips the request and sets the empty-state
        // value.
        if (TextUtils.isEmpty(keyWord.get()) || searchType == -1) {
            loadStatus.set(12);
            return;
        }
        if (!isLoadMore) {
            pageNum = 1;
        } else {
            pageNum = pageNum + 1;
        }
        searchRepository.getList(searchType, pageNum, keyWord.get(), entity -> {
            if (!isLoadMore) {
                // Only a fresh load updates the count, so paging leaves the count hint unchanged.
                resultCount.set(entity.count);
            }
            handleLoadResult(entity.list, isLoadMore, entity.count);
        });
        if (!isLoadMore) {
            int type = getIntArray(R.array.arrays_dimen_search_banner_type)[searchType];
            // Asks for 5 ads. pageNum is always 1 here, because this branch only runs on a fresh
            // load.
            adRepository.getAds(String.valueOf(type), 5, pageNum, entity ->
                    bannerAds.setValue(entity.list));
        }
    }


    public ObservableField<String> keyWord = new ObservableField<>();

    public void setKeyWord(String key) {
        // Searching the current key again returns early without reloading.
        if (key.equals(keyWord.get())) {
            return;
        }
        this.keyWord.set(key);
        loadStatus.set(10);
        pageState.set(2);
        loadData(false);
    }

    @Override
    public void showError(int errcode, String errmsg) {
        // 100007: login required, retry once the user has logged in
        if (errcode == 100007) {
            refreshing.set(false);
            startContainerActivity(SmsLoginFragment.class.getCanonicalName());
            // Once login succeeds, the recall sets loadStatus to 11.
            LoginInterceptor.instance().setReCall(user -> loadStatus.set(11));
        } else {
            super.showError(errcode, errmsg);
        }
    }
}
