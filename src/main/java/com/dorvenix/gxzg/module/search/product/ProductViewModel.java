/*
 * Runs paged product searches for the current keyword and requests an ad alongside each first
 * page, publishing the results through observable fields that ProductFragment watches. setKeyWord
 * is the usual entry point: it ignores an unchanged keyword, sets the page states and starts a
 * fresh load. The repositories exist only after onCreate. Before then, loadData just sets
 * loadStatus to 12. The page field is the cursor shared by successive loadData calls.
 */
package com.dorvenix.gxzg.module.search.product;

import android.app.Application;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.dorvenix.gxzg.base.BaseRecyclerViewModel;
import com.dorvenix.repository.model.AdEntity;
import com.dorvenix.repository.model.ProductEntity;
import com.dorvenix.gxzg.model.RefreshEvent;
import com.dorvenix.gxzg.module.webview.WebViewFragment;

import unnamed.AdRepository;
import unnamed.AdRepositoryImpl;
import unnamed.BarCodeTypeUtils;
import unnamed.PriceHelper;
import unnamed.ProductRepository;
import unnamed.ProductRepositoryImpl;

public class ProductViewModel extends BaseRecyclerViewModel<ProductEntity> {

    private ProductRepository searchService;
    private AdRepository adService;

    /**
     * One-based page cursor. It is reset to 1 by a fresh load and advanced by each load-more.
     */
    private int page = 1;
    /**
     * Holds the server's result count, or -1 when the search came back empty while a titled ad is
     * present.
     */
    public final ObservableInt count = new ObservableInt(0);
    public final ObservableField<AdEntity> adEntity = new ObservableField<>();

    public ObservableField<String> keyWord = new ObservableField<>();

    public ProductViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both repositories receive this view model and are created here, so every method that
        // uses them must run after onCreate.
        this.searchService = new ProductRepositoryImpl(this);
        this.adService = new AdRepositoryImpl(this);
    }

    @Override
    public void loadData(boolean isLoadMore) {
        if (searchService == null || TextUtils.isEmpty(keyWord.get())) {
            loadStatus.set(12);
            return;
        }
        // isLoadMore=true fetches the next page and false restarts at page 1. For example, three
        // load-more calls after a new keyword load pages 2, 3 and 4.
        if (!isLoadMore) page = 1;
        else page++;
        if (!isLoadMore) {
            // The ad is fetched only on a fresh search, with the argument 3, where the website
            // search passes 2.
            adService.getAd(3, keyWord.get(), adEntity -> {
                // A null ad is ignored, so the ad from the previous keyword stays in place.
                if (adEntity != null) this.adEntity.set(adEntity);
            });
        }
        searchService.search(keyWord.get(), page, entity -> {
            boolean isEmpty = entity.list == null || entity.list.isEmpty();
            // No results but an ad with a title: handleLoadResult gets the empty list, the state becomes
            // 11, and count -1 marks this case for the adapter.
            if (isEmpty && adEntity.get() != null && !TextUtils.isEmpty(adEntity.get().getTitle())) {
                handleLoadResult(entity.list, isLoadMore);
                loadStatus.set(11);
                this.count.set(-1);
            } else {
                // Set before handleLoadResult, so the fragment forwards the count to the adapter
                // before the list is updated.
                this.count.set(entity.count);
                handleLoadResult(entity.list, isLoadMore, entity.count);
            }
        });
    }

    public void setKeyWord(String keyWord) {
        // keyWord must not be null, because equals is called on it. Passing the current keyword
        // again is a no-op, so re-sending the same text does not reload.
        if (keyWord.equals(this.keyWord.get())) return;
        this.keyWord.set(keyWord);
        // Both states are set before loadData, so they are already in place when a result callback
        // changes loadStatus.
        loadStatus.set(10);
        pageState.set(2);
        loadData(false);
    }

    /**
     * Does nothing without an ad. Otherwise it opens WebViewFragment in a container with the ad's
     * URL under KEY_URL.
     */
    void openAdPage() {
        AdEntity entity = adEntity.get();
        if (entity != null) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_URL", entity.getUrl());
            startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
        }

    }

    public void save(ProductEntity entity) {
        searchService.save(entity);
    }

    public void getProductDetail(ProductEntity entity) {
        // The barcode type is derived from the barcode itself and passed along with the product
        // id.
        PriceHelper.getInstance().goDetail(this, entity.getProductId(), entity.getBarCode(), BarCodeTypeUtils.getBarCodeType(entity.getBarCode()));
    }

    public void onEvent(RefreshEvent event) {
        // Only refresh events for position 2 apply to product search. WebSiteViewModel handles
        // position 1.
        if (event.position == 2) {
            setKeyWord(event.key);
        }
    }
}
