/*
 * Loads a product's intro entries page by page, using the product id from the owning fragment's
 * arguments, and passes each page with its total count to the base list handling.
 */
package com.dorvenix.gxzg.module.product.intro;

import android.app.Application;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import com.dorvenix.gxzg.base.BaseRecyclerViewModel;
import com.dorvenix.gxzg.model.IntroEntity;

import unnamed.ProductRepository;
import unnamed.ProductRepositoryImpl;

public class IntroListViewModel extends BaseRecyclerViewModel<IntroEntity> {

    private ProductRepository introRepository;
    /**
     * One-based page number, reset to 1 on refresh and advanced by one for each load-more.
     */
    private int page = 1;

    public IntroListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        introRepository = new ProductRepositoryImpl(this);
    }

    @Override
    public void loadData(boolean isLoadMore) {
        String id = "";
        if (!isLoadMore) {
            // The page changes before the checks below, so it advances even when no request is
            // sent.
            page = 1;
        } else {
            page += 1;
        }
        // If the lifecycle provider is not a fragment or has no arguments, no request is made and
        // loadStatus is left unchanged.
        if (getLifecycleProvider() instanceof Fragment) {
            Bundle bundle = ((Fragment) getLifecycleProvider()).getArguments();
            if (bundle != null) {
                id = bundle.getString("KEY_ID", "");
                if (!TextUtils.isEmpty(id)) {
                    // The id must be a decimal integer string, or Integer.parseInt throws
                    // NumberFormatException. For example, id "37" with load-more on page 1
                    // requests page 2.
                    introRepository.getProductIntro(Integer.parseInt(id), page, modelWrapper -> handleLoadResult(modelWrapper.list, isLoadMore, modelWrapper.count));
                } else {
                    // An empty id sets loadStatus directly instead of making a request.
                    loadStatus.set(12);
                }
            }
        }
    }

}
