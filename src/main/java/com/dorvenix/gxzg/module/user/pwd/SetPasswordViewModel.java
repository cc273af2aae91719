/*
 * Holds the new-password form for SetPasswordFragment. It validates the password and sends it to
 * the repository for the logged-in user. On success it makes LoginInterceptor re-call and then
 * finishes. The visibility holder and the repository are created in onCreate, which must run
 * before any command executes.
 */
package com.dorvenix.gxzg.module.user.pwd;

import android.app.Application;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.annotation.NonNull;

import com.dorvenix.gxzg.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.AboutModel;
import unnamed.AppRepository;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.LoginInterceptor;
import unnamed.ToastUtils;
import unnamed.UrlUtils;
import unnamed.UserSession;

public class SetPasswordViewModel extends BaseViewModel {

    public SetPasswordVisibility visibility;

    public ObservableField<String> password = new ObservableField<>("");

    public BindingCommand clearPasswordCommand;
    /**
     * This is built in a field initializer, before onCreate sets visibility. That works only
     * because visibility is read when the command runs, not when the command is created.
     */
    public BindingCommand toggleVisibilityCommand = new BindingCommand<>(new BindingAction() {
        @Override public void call() {
            visibility.visible.set(!visibility.visible.get());
        }
    });
    public BindingCommand submitCommand;

    private AboutModel repository;

    public SetPasswordViewModel(@NonNull Application application) {
        super(application);
        clearPasswordCommand = new BindingCommand<>(() -> password.set(""));
        submitCommand = new BindingCommand<>(() -> {
            // An invalid password shows a toast and stops, so nothing is sent.
            if (!UrlUtils.isPassword(password.get())) {
                ToastUtils.showLong(R.string.toast_invalid_password);
                return;
            }
            // If there is no login or no stored user, submit does nothing and shows no message.
            // The stored user's pssid is the id passed along with the new password.
            if (UserSession.getIsLogin() && UserSession.getUser() != null) {
                repository.setPassword(UserSession.getUser().getPssid(), password.get(), () -> {
                    LoginInterceptor.instance().reCall();
                    finish();
                });
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        visibility = new SetPasswordVisibility();
        repository = new AppRepository(this);
    }

    public class SetPasswordVisibility {
        public ObservableBoolean visible = new ObservableBoolean(false);
    }
}
