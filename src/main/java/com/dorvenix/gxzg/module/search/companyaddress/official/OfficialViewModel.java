/*
 * View model behind the certification grid; loadData is empty, so its items come only from the
 * fragment's setData.
 */
package com.dorvenix.gxzg.module.search.companyaddress.official;

import android.app.Application;
import androidx.annotation.NonNull;

import com.dorvenix.gxzg.base.BaseRecyclerViewModel;
import com.dorvenix.gxzg.model.CompanyHeaderInfoEntity;

import unnamed.CompanyHistoryRepository;
import unnamed.CompanyHistoryRepositoryImpl;

public class OfficialViewModel extends BaseRecyclerViewModel<CompanyHeaderInfoEntity.AttestationBean> {

    private CompanyHistoryRepository repository;

    public OfficialViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Built in onCreate with this view model passed in, so the field stays null until creation
        // has run.
        repository = new CompanyHistoryRepositoryImpl(this);
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
    }

    @Override
    public void loadData(boolean isLoadMore) {
    }
}
