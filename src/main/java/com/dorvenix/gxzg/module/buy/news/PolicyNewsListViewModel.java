/*
 * Fetches one batch of ads for the list, taking the ad type from the hosting fragment's arguments,
 * and opens an entry's URL in a WebViewFragment container.
 */
package com.dorvenix.gxzg.module.buy.news;

import android.app.Application;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.dorvenix.gxzg.base.BaseRecyclerViewModel;
import com.dorvenix.repository.model.AdEntity;
import com.dorvenix.gxzg.module.webview.WebViewFragment;

import unnamed.AdRepository;
import unnamed.AdRepositoryImpl;

/**
 * @desc 采购商资讯列表ViewModel
 */
public class PolicyNewsListViewModel extends BaseRecyclerViewModel<AdEntity> {
    private AdRepository adRepository;

    public PolicyNewsListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        adRepository = new AdRepositoryImpl(this);
    }

    @Override
    public void showError(int statusCode, String msg) {
        super.showError(statusCode, msg);
    }

    @Override
    public void loadData(boolean isLoadMore) {
        // Without arguments no request is made, so the list gets no result from this call. With
        // arguments but no KEY_AD_TYPE, the type defaults to 58.
        Bundle bundle = getFragment().getArguments();
        if (bundle != null) {
            String adType = bundle.getString("KEY_AD_TYPE", "58");
            adRepository.getAds(adType, 3, 1, adsListEntity -> {
                // Every response is passed with isLoadMore false, and the request always asks for
                // page 1, so each load replaces the list with the same first batch.
                handleLoadResult(adsListEntity.list, false);
            });
        }
    }

    //跳转
    public void doStart(AdEntity data, int position) {
        Bundle args = new Bundle();
        args.putInt("KEY_TYPE", 5);
        args.putString("KEY_URL", data.getUrl());
        startContainerActivity(WebViewFragment.class.getCanonicalName(), args);
    }
}
