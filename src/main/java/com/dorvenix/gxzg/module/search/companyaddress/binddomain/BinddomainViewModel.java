/*
 * Backs the bound-domain list as a BaseRecyclerViewModel of strings. It creates its repository
 * when onCreate runs and adds nothing to the base class's event registration or loading.
 */
package com.dorvenix.gxzg.module.search.companyaddress.binddomain;

import android.app.Application;
import androidx.annotation.NonNull;

import com.dorvenix.gxzg.base.BaseRecyclerViewModel;

import unnamed.CompanyHistoryRepository;
import unnamed.CompanyHistoryRepositoryImpl;

/**
 * loadData is empty, so this view model holds only what BinddomainFragment.setData adds to items.
 */
public class BinddomainViewModel extends BaseRecyclerViewModel<String> {
    private CompanyHistoryRepository repository;

    public BinddomainViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The repository is built in onCreate, not the constructor, so it is null until onCreate
        // has run.
        repository = new CompanyHistoryRepositoryImpl(this);
    }

    @Override
    public void registerRxBus() {
        // Only the base registration happens here; no subscriptions are added.
        super.registerRxBus();
    }

    /**
     * Refresh and load-more alike leave the items unchanged, whatever loadMore is.
     */
    @Override
    public void loadData(boolean loadMore) {

    }
}
