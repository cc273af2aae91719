/*
 * Holds the phone, reset flag and countdown state for code verification, resends codes through
 * CodeService and logs in through loginService. A successful login saves the user and posts a
 * LoginEvent with code 0 so the SMS login screen closes. It then either resumes the pending flow
 * or sends the user on to set a password.
 */
package com.dorvenix.gxzg.module.user.verify;

import android.app.Application;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.dorvenix.gxzg.model.LoginEvent;
import com.dorvenix.gxzg.module.user.pwd.PwdLoginFragment;
import com.dorvenix.gxzg.module.user.pwd.SetPasswordFragment;

import me.goldze.mvvmhabit.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;

import unnamed.AboutModel;
import unnamed.AppRepository;
import unnamed.BindingCommand;
import unnamed.CodeService;
import unnamed.CodeServiceImpl;
import unnamed.LoginInterceptor;
import unnamed.SingleLiveEvent;
import unnamed.UserSession;

public class VerifyCodeViewModel extends BaseViewModel {
    public ObservableField<String> phone = new ObservableField<>("");
    /**
     * VerifyCodeFragment sets this to the inverse of its KEY_IS_RESET argument, and doSMSLogin
     * passes it on unchanged to SetPasswordFragment.
     */
    public ObservableBoolean isReset = new ObservableBoolean(false);
    public SingleLiveEvent<Boolean> countingDown = new SingleLiveEvent<>();

    public BindingCommand getCodeCommand = new BindingCommand<>(() -> {
        // Ignores resend taps while a countdown is already running; otherwise sends a new code and
        // restarts the countdown.
        if (countingDown.getValue() == null || !countingDown.getValue()) this.codeService.getCode(phone.get(), 1, () -> countingDown.setValue(true));
    });
    public BindingCommand pwdLoginCommand = new BindingCommand(() -> {
        startContainerActivity(PwdLoginFragment.class.getCanonicalName());
        finish();
    });

    public CodeService codeService;
    public AboutModel loginService;

    public VerifyCodeViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both services are built in onCreate, so getCodeCommand and doSMSLogin need it to have
        // run.
        codeService = new CodeServiceImpl(this);
        loginService = new AppRepository(this);
    }

    public void doSMSLogin(String code) {
        loginService.login(phone.get(), code, entity -> {
            UserSession.saveUser(entity);
            LoginEvent loginEvent = new LoginEvent();
            loginEvent.code = 0;
            EventBus.getDefault().post(loginEvent);
            // Only a returning user with isReset false goes straight back through
            // LoginInterceptor. A new user, or isReset true, is routed to SetPasswordFragment. For
            // example, isNewUser false with isReset false calls reCall, while isNewUser true
            // always leads to setting a password.
            if (!entity.isIsNewUser() && !isReset.get()) {
                LoginInterceptor.instance().reCall();
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("KEY_IS_RESET", isReset.get());
                startContainerActivity(SetPasswordFragment.class.getCanonicalName(), bundle);
                finish();
            }
        });
    }
}
