/*
 * Backs the product-business layout with the company entity and a product-visibility flag. It also
 * offers a command that opens the company's enter-form URL in a WebViewFragment inside a container
 * activity. onCreate builds the repository and visibility holder and sets the load status to 11;
 * loadData sets 11 again, and showError sets 13.
 */
package com.dorvenix.gxzg.module.search.companyaddress.productbusiness;

import android.app.Application;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.dorvenix.gxzg.model.CompanyHeaderInfoEntity;
import com.dorvenix.gxzg.module.webview.WebViewFragment;

import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;
import unnamed.CompanyHistoryRepository;
import unnamed.CompanyHistoryRepositoryImpl;

public class ProductBusinessViewModel extends BaseViewModel {
    public final ObservableField<CompanyHeaderInfoEntity> companyInfo = new ObservableField<>();
    /**
     * Each instance's own, made in onCreate.
     */
    public CompanyHistoryRepository repository;

    /**
     * Null until onCreate creates it.
     */
    public VisibilityState visibilityState;
    public BindingCommand openWebCommand;

    public ProductBusinessViewModel(@NonNull Application application) {
        super(application);
        openWebCommand = new BindingCommand<>(() -> {
            Bundle bundle = new Bundle();
            // requireNonNull throws if the command fires before companyInfo has been set.
            bundle.putString("KEY_URL", Objects.requireNonNull(companyInfo.get()).getEnterFormUrl());
            startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        repository = new CompanyHistoryRepositoryImpl(this);
        visibilityState = new VisibilityState();
        loadStatus.set(11);
    }

    @Override
    public void loadData() {
        super.loadData();
        loadStatus.set(11);
    }

    @Override
    public void showError(int errorCode, String message) {
        super.showError(errorCode, message);
        loadStatus.set(13);
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
    }

    public class VisibilityState {
        /**
         * Starts false, so the product area counts as hidden until an event reports products.
         */
        public ObservableBoolean visible = new ObservableBoolean(false);
    }
}
