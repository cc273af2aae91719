/*
 * Loads the buyer home list page by page. A refresh resets pageNumber to 1 and also fetches the
 * header ad entity into homePage. Every load fetches one page of hot-search items, passes it to
 * handleLoadResult and then emits the page number through pageData for the fragment's adapter. A
 * failed load-more decrements the counter again. The remaining members build bundles and open the
 * detail, search, topic and web screens.
 */
package com.dorvenix.gxzg.module.buy.homepage;

import android.app.Application;
import androidx.databinding.ObservableField;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.dorvenix.gxzg.base.BaseRecyclerViewModel;
import com.dorvenix.repository.model.AdEntity;
import com.dorvenix.repository.model.BuyHomePageEntity;
import com.dorvenix.gxzg.model.BuyHotSearchListEntity;
import com.dorvenix.gxzg.module.buy.product.BuyProductSearchActivity;
import com.dorvenix.gxzg.module.buy.product.detail.BuyProductDetailActivity;
import com.dorvenix.gxzg.module.buy.special.SpecialHotListFragment;
import com.dorvenix.gxzg.module.webview.WebViewFragment;

import unnamed.AdRepository;
import unnamed.AdRepositoryImpl;
import unnamed.BindingCommand;
import unnamed.BuyProductRepository;
import unnamed.BuyProductRepositoryImpl;
import unnamed.SingleLiveEvent;

/**
 * @desc 采购商首页列表
 */
public class BuyHomePageListViewModel extends BaseRecyclerViewModel<BuyHotSearchListEntity> {
    private BuyProductRepository productRepository;
    private AdRepository adRepository;
    /**
     * An ObservableField, so each set() notifies the fragment's callback, which passes the whole
     * entity to the adapter.
     */
    public ObservableField<BuyHomePageEntity> homePage = new ObservableField<>();
    /**
     * Single-shot event read by the fragment. It carries the page number after each successful
     * hot-search response.
     */
    SingleLiveEvent<Integer> pageData = new SingleLiveEvent<>();

    /**
     * One-based page counter shared by loadData and showError. It changes before the request goes
     * out, not when the response arrives.
     */
    private int pageNumber = 1;

    public BuyHomePageListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        productRepository = new BuyProductRepositoryImpl(this);
        adRepository = new AdRepositoryImpl(this);
    }

    @Override
    public void loadData() {
        loadData(false);
    }

    @Override
    public void loadData(boolean isLoadMore) {
        if (!isLoadMore) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }

        if (!isLoadMore) {
            // Header ads are only requested on a refresh, so a load-more leaves homePage
            // untouched.
            adRepository.buyHomePage("56,57,58,59", pageNumber, 3,
                    homepageEntity -> {
                homePage.set(homepageEntity);
            });
        }

        productRepository.buyHotSearch(pageNumber, buyHotSearchListEntity -> {
            // Example: a refresh followed by two load-mores leaves the counter at 3, so that
            // response sets pageState to 6. Pages 1, 2 and 4 onward set loadStatus to 11 instead.
            if (pageNumber == 3) {
                handleLoadResult(buyHotSearchListEntity.list, isLoadMore, buyHotSearchListEntity.count);
                pageState.set(6);
            } else {
                handleLoadResult(buyHotSearchListEntity.list, isLoadMore, buyHotSearchListEntity.count);
                loadStatus.set(11);
            }
            // Sent after handleLoadResult, using the counter as it stands when the response arrives.
            pageData.setValue(pageNumber);
        });
    }

    @Override
    public void showError(int statusCode, String msg) {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (loadingMore.get()) {
            pageNumber--;
        }
        super.showError(statusCode, msg);
        // Set after the base handling, so 13 is the last value loadStatus receives on this path.
        loadStatus.set(13);
    }

    public void getProductDetail(BuyHotSearchListEntity data) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_BUY_PRODUCT_DETAIL_ID", data.getId());
        bundle.putInt("KEY_BUY_PRODUCT_DETAIL_TYPE", data.getType());
        startActivity(BuyProductDetailActivity.class, bundle);
    }

    //专题
    public BindingCommand specialListCommand = new BindingCommand<>(() -> {
        startContainerActivity(SpecialHotListFragment.class.getCanonicalName());
    });

    public void doStartWeb(AdEntity entity) {
        Bundle args = new Bundle();
        args.putInt("KEY_TYPE", 5);
        args.putString("KEY_URL", entity.getUrl());
        startContainerActivity(WebViewFragment.class.getCanonicalName(), args);
    }

    public BindingCommand productDetailCommand = new BindingCommand<>(() -> startActivity(BuyProductDetailActivity.class));

    /**
     * Each of the three search commands passes a position of 1, 2 or 3. BuyProductSearchActivity
     * uses it as an index into its four-entry type list, so the first command preselects the entry
     * with type A.
     */
    public BindingCommand firstSearchCommand = new BindingCommand<>(() -> {Bundle bundle = new Bundle();
        bundle.putInt("KEY_BUY_HOME_PAGE_SEARCH_PRODUCT_POSITION", 1);
        startActivity(BuyProductSearchActivity.class, bundle);
    });
    public BindingCommand secondSearchCommand = new BindingCommand<>(() -> {Bundle bundle = new Bundle();
        bundle.putInt("KEY_BUY_HOME_PAGE_SEARCH_PRODUCT_POSITION", 2);
        startActivity(BuyProductSearchActivity.class, bundle);
    });
    public BindingCommand thirdSearchCommand = new BindingCommand<>(() -> {Bundle bundle = new Bundle();
        bundle.putInt("KEY_BUY_HOME_PAGE_SEARCH_PRODUCT_POSITION", 3);
        startActivity(BuyProductSearchActivity.class, bundle);
    });
}
