/*
 * Pages through the product list for one keyword and one product type. The first load reads both
 * from the fragment's arguments and publishes the keyword to the adapter. setType replaces the
 * type and reloads from page 1. The page counter advances before each load-more request and is
 * stepped back if that request fails.
 */
package com.dorvenix.gxzg.module.buy.product;

import android.app.Application;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.dorvenix.gxzg.base.BaseRecyclerViewModel;
import com.dorvenix.gxzg.model.BuyProductListEntity;
import com.dorvenix.gxzg.module.buy.product.detail.BuyProductDetailActivity;

import unnamed.BuyProductRepository;
import unnamed.BuyProductRepositoryImpl;
import unnamed.SingleLiveEvent;

/**
 * @desc 产品列表
 */
public class BuyProductListViewModel extends BaseRecyclerViewModel<BuyProductListEntity> {

    private BuyProductRepository productRepository;
    /**
     * Holds either the type from the arguments or the last value given to setType, and every
     * request sends the current value.
     */
    private String productType = "";
    private int pageNumber = 1;
    public SingleLiveEvent<String> keyWord = new SingleLiveEvent<>();

    public BuyProductListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        productRepository = new BuyProductRepositoryImpl(this);
    }

    public void setType(String type) {
        productType = type;
        loadStatus.set(10);
        loadData(false);
    }

    @Override
    public void loadData() {
        assert getFragment().getArguments() != null;
        productType = getFragment().getArguments().getString("KEY_BUY_PRODUCT_DETAIL_TYPE");
        String key = getFragment().getArguments().getString("KEY_BUY_HOME_PAGE_KEY_WORD");
        // Published before the request because loadData(boolean) reads the keyword back from this
        // event's value.
        keyWord.setValue(key);
        loadData(false);
    }

    @Override
    public void loadData(boolean isLoadMore) {
        // If onCreate has not yet created the repository, the load is abandoned with status 12 and
        // the page counter stays as it was.
        if (productRepository == null) {
            loadStatus.set(12);
            return;
        }
        if (!isLoadMore) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }
        // Example: after setType("B"), the request carries the stored keyword, type B and page 1.
        productRepository.buyProductList(keyWord.getValue(), productType, pageNumber,buyProductEntity -> {
            // The response's count is passed to handleLoadResult along with the page's items.
            handleLoadResult(buyProductEntity.list, isLoadMore,buyProductEntity.count);
        });
    }

    @Override
    public void showError(int statusCode, String msg) {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (loadingMore.get()) {
            pageNumber--;
        }
        super.showError(statusCode, msg);
    }

    public void getProductDetail(BuyProductListEntity data) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_BUY_PRODUCT_DETAIL_ID", data.getId());
        bundle.putInt("KEY_BUY_PRODUCT_DETAIL_TYPE", data.getType());
        startActivity(BuyProductDetailActivity.class, bundle);
    }
}
