/*
 * Holds the password login form and the commands the layout binds to. The repository and the
 * visibility holder are created in onCreate, not in the constructor, so every command that touches
 * them must run after onCreate. A login checks that the username is a mobile number or an email,
 * then calls pwdLogin. On success it stores the user, asks LoginInterceptor to re-call, posts a
 * LoginEvent and finishes. The other commands open the SMS login or account reset screens.
 */
package com.dorvenix.gxzg.module.user.pwd;

import android.app.Application;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.annotation.NonNull;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.LoginEvent;
import com.dorvenix.gxzg.module.user.reset.AccountFragment;
import com.dorvenix.gxzg.module.user.sms.SmsLoginFragment;

import me.goldze.mvvmhabit.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;

import unnamed.AboutModel;
import unnamed.AppRepository;
import unnamed.BindingCommand;
import unnamed.LoginInterceptor;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;
import unnamed.UrlUtils;
import unnamed.UserSession;

public class PwdLoginViewModel extends BaseViewModel {

    /**
     * Null until onCreate, so toggleVisibilityCommand depends on onCreate having run.
     */
    public PwdLoginVisibility visibility;

    public ObservableField<String> username = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");

    public ObservableBoolean checked = new ObservableBoolean(false);

    public BindingCommand toggleVisibilityCommand;
    public BindingCommand clearPasswordCommand;
    public BindingCommand loginCommand;
    public BindingCommand smsLoginCommand;
    public BindingCommand resetPasswordCommand;
    // 注册
    public BindingCommand smsLoginFinishCommand;

    private AboutModel repository;

    public PwdLoginViewModel(@NonNull Application application) {
        super(application);
        toggleVisibilityCommand = new BindingCommand<>(() -> {
            // The event's value is read as a nullable Boolean. A null value leaves the toggle
            // unchanged instead of flipping it.
            Boolean value = visibility.visible.getValue();
            if (value != null) {
                visibility.visible.setValue(!value);
            }
        });
        clearPasswordCommand = new BindingCommand<>(() -> password.set(""));
        loginCommand = new BindingCommand<>(() -> {
            // The username passes if either check accepts it, for example a mobile number that is
            // not an email. The password is sent without any local check.
            if (!UrlUtils.isMobile(username.get()) && !UrlUtils.isEmail(username.get())) {
                ToastUtils.showLong(R.string.toast_invalid_username);
                return;
            }
            repository.pwdLogin(username.get(), password.get(), entity -> {
                // The user is saved before reCall and before the event is posted, so both happen
                // after the session already holds the new user.
                UserSession.saveUser(entity);
                LoginEvent event = new LoginEvent();
                // Code 0 is the value AccountFragment.onLogin treats as a successful login before
                // closing itself.
                event.code = 0;
                LoginInterceptor.instance().reCall();
                EventBus.getDefault().post(event);

                finish();
            });
        });
        smsLoginCommand = new BindingCommand<>(() -> {
            startContainerActivity(SmsLoginFragment.class.getCanonicalName());
            finish();
        });
        resetPasswordCommand = new BindingCommand<>(() -> startContainerActivity(AccountFragment.class.getCanonicalName()));
        // Does the same as smsLoginCommand: it opens SMS login and then finishes this screen.
        smsLoginFinishCommand = new BindingCommand<>(() -> {
            startContainerActivity(SmsLoginFragment.class.getCanonicalName());
            finish();
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        repository = new AppRepository(this);
        visibility = new PwdLoginVisibility();
    }

    /**
     * visible has package access, which lets PwdLoginFragment in the same package observe it.
     */
    public class PwdLoginVisibility {
        SingleLiveEvent<Boolean> visible = new SingleLiveEvent<>(false);
    }
}
