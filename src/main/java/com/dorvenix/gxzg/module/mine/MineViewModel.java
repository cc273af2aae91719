/*
 * Holds the profile screen's state and click commands; each command opens a container screen by
 * fragment class name. loadData publishes the login flag, a fixed version text, and either the
 * user's nickname or a login prompt. When the user is logged out, the favourites and companies
 * commands show a toast, open SMS login and give LoginInterceptor a callback that opens the screen
 * that was asked for. When logged out, the message command only shows the toast. Logout goes
 * through AppRepository, and its callback posts a LoginEvent, clears the session and reloads this
 * state.
 */
package com.dorvenix.gxzg.module.mine;

import android.app.Application;
import androidx.databinding.ObservableField;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.LoginEvent;
import com.dorvenix.gxzg.module.message.MessageFragment;
import com.dorvenix.gxzg.module.mine.about.AboutUsFragment;
import com.dorvenix.gxzg.module.mine.company.MyCompanyListFragment;
import com.dorvenix.gxzg.module.mine.fav.FavFragment;
import com.dorvenix.gxzg.module.mine.history.ScanHistoryListFragment;
import com.dorvenix.gxzg.module.user.sms.SmsLoginFragment;
import com.dorvenix.gxzg.module.webview.WebViewFragment;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.AppRepository;
import unnamed.AppUpdateChecker;
import unnamed.BindingCommand;
import unnamed.EventBusUtils;
import unnamed.LoginInterceptor;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;
import unnamed.UpdateListener;
import unnamed.UserSession;

public class MineViewModel extends BaseViewModel {
    public final ObservableField<String> version = new ObservableField<>();
    public final ObservableField<String> nickName = new ObservableField<>();

    /**
     * MineFragment observes this to switch the avatar and the logged-in view; every loadData call
     * sets it.
     */
    public final SingleLiveEvent<Boolean> isLogin = new SingleLiveEvent<>();
    public BindingCommand scanHistoryClick;
    public BindingCommand favClick;
    public BindingCommand myCompanyClick;
    public BindingCommand webClick;
    public BindingCommand backClick;
    public BindingCommand aboutUsClick;
    public BindingCommand updateClick;
    public BindingCommand messageClick;
    public BindingCommand logoutClick;
    public BindingCommand loginClick;

    public MineViewModel(@NonNull Application application) {
        super(application);
        // Scan history opens without a login check, unlike the favourites, companies and message
        // commands.
        scanHistoryClick = new BindingCommand<>(() -> {
            startContainerActivity(ScanHistoryListFragment.class.getCanonicalName());
        });
        favClick = new BindingCommand<>(() -> {
            if (UserSession.getIsLogin()) {
                startContainerActivity(FavFragment.class.getCanonicalName());
            } else {
                ToastUtils.showLong(R.string.toast_please_login);
                startContainerActivity(SmsLoginFragment.class.getCanonicalName());
                // The callback ignores its argument and opens FavFragment, so after a login
                // through this path the user can reach the screen they asked for.
                LoginInterceptor.instance().setReCall(reCall -> {
                    startContainerActivity(FavFragment.class.getCanonicalName());
                });
            }
        });

        myCompanyClick = new BindingCommand<>(() -> {
            if (UserSession.getIsLogin()) {
                startContainerActivity(MyCompanyListFragment.class.getCanonicalName());
            } else {
                ToastUtils.showLong(R.string.toast_please_login);
                startContainerActivity(SmsLoginFragment.class.getCanonicalName());
                LoginInterceptor.instance().setReCall(reCall -> {
                    startContainerActivity(MyCompanyListFragment.class.getCanonicalName());
                });
            }
        });
        webClick = new BindingCommand<>(() -> {
            // Opens WebViewFragment with KEY_TYPE 1.
            jump(true, 1);
        });
        backClick = new BindingCommand<>(this::finish);
        aboutUsClick = new BindingCommand<>(() -> {
            startContainerActivity(AboutUsFragment.class.getCanonicalName());
        });
        updateClick = new BindingCommand<>(() -> {
            // The update dialog is built from an Activity, so it only appears when the lifecycle
            // provider is a Fragment; for any other provider the click does nothing.
            if (getLifecycleProvider() instanceof Fragment) {
                new AppUpdateChecker(((Fragment) getLifecycleProvider()).getActivity(), new UpdateListener(MineViewModel.this))
                        .showUpdateDialog(((Fragment) getLifecycleProvider()).getActivity());
            }
        });

        messageClick = new BindingCommand<>(() -> {
            if (UserSession.getIsLogin()) {
                startContainerActivity(MessageFragment.class.getCanonicalName());
            } else {
                ToastUtils.showLong(R.string.toast_please_login);
            }
        });

        logoutClick = new BindingCommand<>(() -> {
            // The session's pssid is read before the session is cleared. In the callback the
            // LoginEvent is posted first, then UserSession.logOut clears the user, and then
            // loadData republishes the logged-out state.
            new AppRepository(MineViewModel.this).logOut(UserSession.getUser().getPssid(), () -> {
                EventBusUtils.post(new LoginEvent());
                UserSession.logOut();
                loadData();
            });
        });

        //登陆
        loginClick = new BindingCommand<>(() -> {
            // Does nothing when the user is already logged in.
            if (!UserSession.getIsLogin()) {
                // Clears any pending callback, so a plain login from this screen does not also
                // open a screen that was requested earlier.
                LoginInterceptor.instance().setReCall(null);
                startContainerActivity(SmsLoginFragment.class.getCanonicalName());
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // The version text is this fixed string, not a value read from the package.
        version.set("2.0.0");
        isLogin.setValue(UserSession.getIsLogin());
        // The nickname needs both the login flag and a non-null user; otherwise the
        // login-or-register prompt is shown.
        if (UserSession.getIsLogin() && UserSession.getUser() != null) {
            //登录了
            nickName.set(UserSession.getUser().getNickName());
        } else {
            //没登录
            nickName.set(getApplication().getString(R.string.txt_login_or_register));
        }
    }


    /**
     * type is sent as KEY_TYPE to WebViewFragment; webClick passes 1.
     */
    private void jump(boolean isReset, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TYPE", type);
        startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
    }

}
