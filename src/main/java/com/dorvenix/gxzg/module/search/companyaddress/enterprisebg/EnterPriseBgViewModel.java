/*
 * Holds the load state for the background screen and creates the company repository when the view
 * model is created.
 */
package com.dorvenix.gxzg.module.search.companyaddress.enterprisebg;

import android.app.Application;
import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.CompanyHistoryRepositoryImpl;
import unnamed.CompanyHistoryRepository;

public class EnterPriseBgViewModel extends BaseViewModel {

    /**
     * This field is static, so each onCreate replaces the one instance that every reader of the
     * field shares.
     */
    public static CompanyHistoryRepository repository;

    public EnterPriseBgViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        repository = new CompanyHistoryRepositoryImpl(this);
        loadStatus.set(11);
    }

    @Override
    public void loadData() {
        super.loadData();
        loadStatus.set(11);
    }

    @Override
    public void showError(int errorCode, String msg) {
        super.showError(errorCode, msg);
        // Every reported error moves the load state to 13, after the base class has handled it.
        loadStatus.set(13);
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
    }


}
