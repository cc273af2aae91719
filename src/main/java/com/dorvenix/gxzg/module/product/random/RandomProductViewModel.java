/*
 * Requests four random products in one call and passes them to the base list handling. There is no
 * paging, so refresh and load-more fetch the same kind of list.
 */
package com.dorvenix.gxzg.module.product.random;

import android.app.Application;
import androidx.annotation.NonNull;

import com.dorvenix.gxzg.base.BaseRecyclerViewModel;
import com.dorvenix.gxzg.model.RandomProductEntity;

import unnamed.ProductRepository;
import unnamed.ProductRepositoryImpl;

public class RandomProductViewModel extends BaseRecyclerViewModel<RandomProductEntity> {
    private ProductRepository randomRepository;

    public RandomProductViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadData() {
        loadData(false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        randomRepository = new ProductRepositoryImpl(this);
    }

    @Override
    public void loadData(boolean isLoadMore) {
        // 4 is the number of products asked for. -1 is passed in the count position, where the
        // intro list passes the server's total.
        randomRepository.getRandomList(4, list -> handleLoadResult(list, isLoadMore, -1));
    }
}
