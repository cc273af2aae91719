/*
 * Backs the special-hot list by loading ads from AdRepository in pages of ten under the fixed key
 * "56", and opens a tapped ad's URL in WebViewFragment through a container activity. The
 * repository is built in onCreate, so loadData depends on onCreate having run first.
 */
package com.dorvenix.gxzg.module.buy.special;

import android.app.Application;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.dorvenix.gxzg.base.BaseRecyclerViewModel;
import com.dorvenix.repository.model.AdEntity;
import com.dorvenix.gxzg.module.webview.WebViewFragment;

import unnamed.AdRepository;
import unnamed.AdRepositoryImpl;

/**
 * 专场热点列表ViewModel
 */
public class SpecialHotListViewModel extends BaseRecyclerViewModel<AdEntity> {

    private AdRepository adsRepository;
    /**
     * Page to request, starting at 1; a refresh resets it to 1 and each load-more advances it by
     * one before the request goes out.
     */
    private int page = 1;

    public SpecialHotListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        adsRepository = new AdRepositoryImpl(this);
    }

    public void doStart(AdEntity adv) {

        Bundle bundle = new Bundle();
        // The address travels to WebViewFragment in the bundle under KEY_URL.
        bundle.putString("KEY_URL", adv.getUrl());
        startContainerActivity(WebViewFragment.class.getName(), bundle);
    }

    @Override
    public void loadData(boolean isLoadMore) {
        if(!isLoadMore){
            page = 1;
        } else {
            page ++;
        }
        // Ten items per page; the result's list and total count go to handleLoadResult together
        // with isLoadMore, so one callback serves both the first page and later pages.
        adsRepository.getAds("56", 10, page, entity -> {
            handleLoadResult(entity.list, isLoadMore, entity.count);
        });
    }

    @Override
    public void showError(int code, String errorMsg) {
        super.showError(code, errorMsg);
        pageState.set(13);
    }
}
