/*
 * Backs the company-address fragment. It reads the address and hash from the fragment's arguments,
 * fetches the company header through a repository, publishes it in companyInfo, saves it, and
 * tracks progress in loadState. Binding commands open dialogs or web pages, or flip TabState
 * booleans that the fragment observes. The repository and tabState are created in onCreate, so
 * loadData and the toggle commands depend on onCreate having run first.
 */
package com.dorvenix.gxzg.module.search.companyaddress;

import android.Manifest;
import android.app.Application;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.CompanyHeaderInfoEntity;
import com.dorvenix.gxzg.module.capture.CaptureFragment;
import com.dorvenix.gxzg.module.search.SearchFragment;
import com.dorvenix.gxzg.module.webview.WebViewFragment;
import com.dorvenix.gxzg.module.webview.WebViewNotificationFragment;
import com.dorvenix.gxzg.ui.dialog.MessageDialog;
import com.dorvenix.gxzg.ui.dialog.IntroductionDialog;

import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;
import unnamed.CompanyHistoryRepository;
import unnamed.CompanyHistoryRepositoryImpl;
import unnamed.DialogUtils;
import unnamed.PermissionHelper;

public class CompanyAddressViewModel extends BaseViewModel {

    /**
     * Read from the fragment's arguments and only passed on to the repository lookup.
     */
    private String hashValue;
    /**
     * Public so the fragment can pass it to the end/share fragment.
     */
    public String companyAddress;
    public final ObservableField<CompanyHeaderInfoEntity> companyInfo = new ObservableField<>();
    /**
     * Starts at 10, loadData resets it to 10, a successful load sets 11, and showError sets 13.
     */
    public final ObservableInt loadState = new ObservableInt(10);
    public final ObservableInt pageIndex = new ObservableInt(0);
    /**
     * Each instance's own, made in onCreate.
     */
    public CompanyHistoryRepository repository;
    /**
     * Null until onCreate, and the toggle commands dereference it.
     */
    public CompanyAddressViewModel.TabState tabState;

    public BindingCommand introCommand;
    public BindingCommand headerToggleCommand;
    public BindingCommand footerToggleCommand;
    public BindingCommand enterPriseToggleCommand;
    public BindingCommand productToggleCommand;
    public BindingCommand enterFormCommand;
    public BindingCommand officialUrlCommand;

    public CompanyAddressViewModel(@NonNull Application application) {
        super(application);

        // Throws if tapped before companyInfo has been set.
        introCommand = new BindingCommand(() -> {
            IntroductionDialog dialog = new IntroductionDialog();
            dialog.setContent(Objects.requireNonNull(companyInfo.get()).getIntroduction());
            DialogUtils.showDialog(getLifecycleProvider(), dialog);
        });

        // Each toggle always flips its value. ObservableBoolean notifies only on a real change, so
        // flipping guarantees that every tap reaches the observers.
        headerToggleCommand = new BindingCommand(() -> {
            if (tabState.headerExpanded.get()) {
                tabState.headerExpanded.set(false);
            } else {
                tabState.headerExpanded.set(true);
            }
        });

        footerToggleCommand = new BindingCommand(() -> {
            if (tabState.footerExpanded.get()) {
                tabState.footerExpanded.set(false);
            } else {
                tabState.footerExpanded.set(true);
            }
        });

        enterPriseToggleCommand = new BindingCommand(() -> {
            if (tabState.enterPriseBgOpen.get()) {
                tabState.enterPriseBgOpen.set(false);
            } else {
                tabState.enterPriseBgOpen.set(true);
            }
        });

        productToggleCommand = new BindingCommand(() -> {
            if (tabState.productBusinessOpen.get()) {
                tabState.productBusinessOpen.set(false);
            } else {
                tabState.productBusinessOpen.set(true);
            }
        });

        enterFormCommand = new BindingCommand(() -> {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_URL", Objects.requireNonNull(companyInfo.get()).getEnterFormUrl());
            startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
        });

        // Both URLs come from the same entity: the jump URL becomes KEY_URL, and the plain
        // official URL becomes KEY_NOTIFICATION_URL.
        officialUrlCommand = new BindingCommand(() -> {
            // Nothing happens when the jump URL is empty, or when getOfficialUrl() equals
            // getString(R.string.txt_phone_null).
            if (!TextUtils.isEmpty(Objects.requireNonNull(companyInfo.get()).getOfficialUrlJump())) {
                if (getString(R.string.txt_phone_null).equals(Objects.requireNonNull(companyInfo.get()).getOfficialUrl())) return;
                Bundle bundle = new Bundle();
                bundle.putString("KEY_URL", Objects.requireNonNull(companyInfo.get()).getOfficialUrlJump());
                bundle.putString("KEY_NOTIFICATION_URL", Objects.requireNonNull(companyInfo.get()).getOfficialUrl());
                startContainerActivity(WebViewNotificationFragment.class.getName(), bundle);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The repository is given this view model.
        repository = new CompanyHistoryRepositoryImpl(this);
        tabState = new CompanyAddressViewModel.TabState();
    }

    @Override
    public void loadData() {
        super.loadData();
        loadState.set(10);
        // The cast ties this view model to CompanyAddressFragment; any other lifecycle provider
        // throws ClassCastException here.
        CompanyAddressFragment fragment = ((CompanyAddressFragment) getLifecycleProvider());
        assert fragment.getArguments() != null;
        companyAddress = fragment.getArguments().getString("KEY_COMPANY_ADDRESS");
        hashValue = fragment.getArguments().getString("KEY_HASH_VALUE");
        // With no address argument no request is made, and loadState stays at 10.
        if (companyAddress != null) {
            // On a result, the entity is published first, which fires the fragment's callback,
            // then saved, and only then is loadState marked 11.
            repository.getCompanyInfo(companyAddress, hashValue, (companyHeaderInfoEntity) -> {
                companyInfo.set(companyHeaderInfoEntity);
                repository.save(companyHeaderInfoEntity);
                loadState.set(11);
            });
        }

    }

    @Override
    public void showError(int errorCode, String message) {
        super.showError(errorCode, message);
        loadState.set(13);
    }

    public void feedBack() {
        Bundle bundle = new Bundle();
        // Opens the web fragment with type 1 and no KEY_URL.
        bundle.putInt("KEY_TYPE", 1);
        startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
    }

    public void search() {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_SEARCH_INDEX", 2);
        startContainerActivity(SearchFragment.class.getCanonicalName(), bundle);
    }


    public void scan() {
        // Needs both camera and write-storage permissions: if granted, the capture screen opens;
        // if denied, a message dialog explains it.
        PermissionHelper.request(getLifecycleProvider(), new PermissionHelper.PermissionCallback() {
            @Override
            public void onGrant() {
                startContainerActivity(CaptureFragment.class.getName());

            }

            @Override
            public void onDenied() {
                MessageDialog messageDialog = new MessageDialog();
                messageDialog.setContent(getString(R.string.txt_dialog_permission_denied));
                DialogUtils.showDialog(getLifecycleProvider(), messageDialog);
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The two tab booleans are package-private, read by the fragment in the same package, while
     * the header and footer flags are public.
     */
    public class TabState {
        //商品与商号
        ObservableBoolean productBusinessOpen = new ObservableBoolean(false);
        //公司背景
        ObservableBoolean enterPriseBgOpen = new ObservableBoolean(false);
        public ObservableBoolean headerExpanded = new ObservableBoolean(false);
        public ObservableBoolean footerExpanded = new ObservableBoolean(false);
    }
}
