/*
 * Holds the splash screen's start-page advert data and its navigation. loadData shows the privacy
 * dialog until a consent time is stored. Both dialog answers lead to initStartApp, which fetches a
 * token, saves it and requests the start data. advData then notifies the activity, which decides
 * whether to show an advert. startMain cancels the activity's countdown and opens the main Flutter
 * page, finishing the splash once the router is ready.
 */
package com.dorvenix.gxzg.module.welcome;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorvenix.gxzg.app.AppApplication;
import com.dorvenix.gxzg.flutter.FlutterNavigator;
import com.dorvenix.gxzg.module.webview.WebViewFragment;
import com.dorvenix.gxzg.ui.dialog.PrivacyDialog;
import com.dorvenix.repository.model.AdEntity;
import com.dorvenix.repository.model.BuyHomePageEntity;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ApiService;
import unnamed.BindingCommand;
import unnamed.DialogUtils;
import unnamed.EventUtils;
import unnamed.NetworkRepository;
import unnamed.TokenProvider;
import unnamed.TokenProviderImpl;
import unnamed.UserSession;

public class WelComeViewModel extends BaseViewModel {
    /**
     * Countdown subscription supplied by the activity; it is disposed by startMain and onDestroy.
     */
    private Disposable disposable;
    public final ObservableField<BuyHomePageEntity.Adv69Bean> advData = new ObservableField<>();
    private TokenProvider tokenProvider;
    private ApiService apiService;
    /**
     * Tapping the advert opens the main page and then a WebViewFragment container with the first
     * advert's URL. Without advert data it only opens the main page.
     */
    public BindingCommand advClickCommand = new BindingCommand(() -> {
        BuyHomePageEntity.Adv69Bean adv69Bean = advData.get();
        if (adv69Bean != null) {
            List<AdEntity> advEntities = adv69Bean.getList();
            if (advEntities.size() > 0) {
                startMain();
                Bundle bundle = new Bundle();
                bundle.putString("KEY_URL", advEntities.get(0).getUrl());
                startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
            }
        } else {
            startMain();
        }
    });


    public BindingCommand skipCommand = new BindingCommand(() -> {
        // A missing config is replaced by a fresh ConfigBean, so the skip flag decides in both
        // cases; without that flag the tap does nothing.
        BuyHomePageEntity.Adv69Bean.ConfigBean config = advData.get().getConfig();
        if (config == null) {
            config = new BuyHomePageEntity.Adv69Bean.ConfigBean();
        }
        if (config.isAppStartPageSkip()) {
            startMain();
        }

    });


    public WelComeViewModel(@NonNull Application application) {
        super(application);
    }

    private void initStartApp(boolean isPrivacy) {
        // Only acceptance stores the consent time, formatted like "yyyy-MM-dd HH:mm:ss". After a
        // decline the privacy value stays empty, so the dialog appears again next launch.
        if (isPrivacy) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            UserSession.setPrivacy(simpleDateFormat.format(new Date(System.currentTimeMillis())));
        }
        // tokenProvider is created in onCreate; if it is still null, no request is made and
        // advData never changes.
        if (tokenProvider != null) {
            tokenProvider.getToken(token -> {
                UserSession.saveToken(token);
                apiService.getAPPStart(EventUtils.getPhoneId(getApplication().getApplicationContext()), entity -> {
                    // Setting advData fires the activity's property callback, which picks either
                    // the advert or the main page.
                    advData.set(entity.getAdv_69());
                });
            });
        }
    }

    private void stopDisposable() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        if (TextUtils.isEmpty(UserSession.getPrivacy())) {
            PrivacyDialog privacyDialog = new PrivacyDialog();
            privacyDialog.setTitle("用户协议");
            privacyDialog.setViewModel(this);
            DialogUtils.showDialog(getLifecycleProvider(), privacyDialog);
            privacyDialog.setOnNegativeListener(v -> {
                initStartApp(false);
            });
            privacyDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After acceptance, initUM on the application is also called, following the
                    // start request.
                    initStartApp(true);
                    AppApplication appApplication = (AppApplication) getApplication();
                    appApplication.initUM();
                }
            });
        } else {
            initStartApp(false);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tokenProvider = new TokenProviderImpl(this);
        apiService = new NetworkRepository(this);
    }

    @Override
    public void showError(int errCode, String message) {
        // Without a token or start data there is no advert to show: go on to the main page.
        startMain();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopDisposable();
    }

    public void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    public void startMain() {
        // The countdown is stopped first so that a later tick cannot call startMain a second time.
        stopDisposable();
        FlutterNavigator.startMainActivity(getContextForPageRouter(), new FlutterNavigator.RouterReadyCallback() {
            @Override
            public void execute() {
                finish();
            }
        });
    }
}
