/*
 * Holds the company header for the information page and opens the company's website on demand.
 * loadData reads the header entity that EnterPriseBgFragment serialized into the fragment
 * arguments and publishes it through companyHeaderInfo, which the fragment observes.
 */
package com.dorvenix.gxzg.module.search.companyaddress.enterprisebg.information;

import android.app.Application;
import androidx.databinding.ObservableField;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.dorvenix.gxzg.model.CompanyHeaderInfoEntity;
import com.dorvenix.gxzg.module.webview.WebViewFragment;

import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.CompanyHistoryRepositoryImpl;
import unnamed.CompanyHistoryRepository;
import unnamed.BindingCommand;

public class EssentialInformationViewModel extends BaseViewModel {

    /**
     * Static like the field in EnterPriseBgViewModel, so each onCreate replaces the shared
     * instance.
     */
    public static CompanyHistoryRepository repository;
    public final ObservableField<CompanyHeaderInfoEntity> companyHeaderInfo = new ObservableField<>();
    public BindingCommand urlCommand;

    public EssentialInformationViewModel(@NonNull Application application) {
        super(application);
        // Does nothing when no header is set or its url is null or empty. Otherwise it opens a web
        // view with that url.
        urlCommand = new BindingCommand<>(() -> {
            if (companyHeaderInfo.get() != null && !TextUtils.isEmpty(companyHeaderInfo.get().getUrl())) {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_URL", Objects.requireNonNull(companyHeaderInfo.get()).getUrl());
                startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
            }
        });
    }


    @Override
    public void onCreate() {
        super.onCreate();
        repository = new CompanyHistoryRepositoryImpl(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        Bundle arguments = getFragment().getArguments();
        if (arguments != null) {
            // The cast expects a CompanyHeaderInfoEntity under this key, as page 0 of the pager
            // stores it.
            companyHeaderInfo.set((CompanyHeaderInfoEntity) arguments.getSerializable("KEY_ENTER_PRISE_ENTITY"));
        }
    }

    @Override
    public void showError(int errorCode, String msg) {
        super.showError(errorCode, msg);
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
    }
}
