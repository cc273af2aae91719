/*
 * Runs paged website searches for a keyword through a website-history repository and fetches an ad
 * of kind 2 on each fresh search, publishing both through fields that WebSiteFragment observes.
 * setKeyWord starts a new search when the text changes, and onEvent routes refresh events with
 * position 1 to it. Result counts are capped at 10. An empty result with a titled ad, or an error
 * while an ad with a show domain is present, sets loadStatus to 11 instead of the normal empty or
 * error handling. Repositories exist only after onCreate.
 */
package com.dorvenix.gxzg.module.search.website;

import android.app.Application;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.dorvenix.gxzg.base.BaseRecyclerViewModel;
import com.dorvenix.repository.model.AdEntity;
import com.dorvenix.gxzg.model.RefreshEvent;
import com.dorvenix.gxzg.model.WebSiteEntity;
import com.dorvenix.gxzg.module.webview.WebViewX5Fragment;

import unnamed.AdRepository;
import unnamed.AdRepositoryImpl;
import unnamed.WebsiteHistoryRepository;
import unnamed.WebsiteHistoryRepositoryImpl;

public class WebSiteViewModel extends BaseRecyclerViewModel<WebSiteEntity> {
    private WebsiteHistoryRepository searchService;
    private AdRepository adService;

    /**
     * One-based page cursor shared across loadData calls.
     */
    private int page = 1;

    /**
     * Holds the first page's count capped at 10, or -1 when results are empty and a titled ad
     * exists.
     */
    public final ObservableInt count = new ObservableInt(0);
    public final ObservableField<AdEntity> adEntity = new ObservableField<>();
    public ObservableField<String> keyWord = new ObservableField<>();

    public WebSiteViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created here, so save and loadData depend on onCreate having run.
        this.searchService = new WebsiteHistoryRepositoryImpl(this);
        this.adService = new AdRepositoryImpl(this);
    }

    @Override
    public void loadData(boolean isLoadMore) {
        if (searchService == null || TextUtils.isEmpty(keyWord.get())) {
            // No repository or no keyword means no request, only status 12.
            loadStatus.set(12);
            return;
        }
        // isLoadMore=true fetches the next page and false restarts at page 1.
        if (!isLoadMore) page = 1;
        else page++;

        if (!isLoadMore) {
            // Unlike the product search, a null ad is stored too, so an empty ad response clears
            // the previous keyword's ad.
            adService.getAd(2, keyWord.get(), adEntity -> this.adEntity.set(adEntity));
        }

        // This repository takes the page before the keyword.
        searchService.search(page, keyWord.get(), entity -> {
            if (!isLoadMore) {
                // Only a fresh search updates count, capped at 10: a server count of 37 gives 10,
                // and a count of 4 stays 4.
                count.set(entity.count >= 10 ? 10 : entity.count);
            }

            boolean isEmpty = entity.list == null || entity.list.isEmpty();
            // On this path handleLoadResult is not called, so only loadStatus and count change for
            // this response.
            if (isEmpty && adEntity.get() != null && !TextUtils.isEmpty(adEntity.get().getTitle())) {
                loadStatus.set(11);
                count.set(-1);
            } else {
                // The count given to handleLoadResult is capped the same way, so 37 becomes 10.
                handleLoadResult(entity.list, isLoadMore, entity.count < 10 ? entity.count : 10);
            }
        });
    }

    void openAdPage() {
        AdEntity entity = adEntity.get();
        if (entity != null) {
            // Builds the same detail URL form as WebSiteFragment.onClick, but from the ad's
            // official URL and company id.
            String url = "https://m.portal.example/detail/web?officialUrl=" + Uri.encode(entity.getOfficialUrl()) + "&companyId="
                    + entity.getCompanyId() + "&app=1";
            Bundle bundle = new Bundle();
            bundle.putString("KEY_URL", url);
            bundle.putBoolean("KEY_HAS_MENU", true);
            startContainerActivity(WebViewX5Fragment.class.getCanonicalName(), bundle);
        }

    }

    @Override
    public int getStatus() {
        return super.getStatus();
    }

    public void setKeyWord(String keyWord) {
        // keyWord must be non-null. Repeating the current keyword returns without reloading.
        if (keyWord.equals(this.keyWord.get())) return;
        this.keyWord.set(keyWord);
        // Both states are set before loadData, so they exist before any callback changes
        // loadStatus.
        loadStatus.set(10);
        pageState.set(2);
        loadData(false);
    }

    public void onEvent(RefreshEvent event) {
        // Only position 1 events reach this view model. Position 2 belongs to the product search.
        if (event.position == 1) {
            setKeyWord(event.key);
        }
    }

    @Override
    public void showError(int errorCode, String msg) {
        // An ad with a non-empty show domain replaces the error with status 11 and skips the base
        // error handling. The check is on the show domain, while loadData checks the title.
        if (adEntity.get() != null && !TextUtils.isEmpty(adEntity.get().getShowDomain())) {
            loadStatus.set(11);
        } else {
            super.showError(errorCode, msg);
        }
    }

    public void save(WebSiteEntity entity) {
        // Uses the repository created in onCreate.
        searchService.save(entity);
    }
}
