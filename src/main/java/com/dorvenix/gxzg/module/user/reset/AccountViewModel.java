/*
 * Holds the phone number for the account reset screen. nextCommand validates the number and raises
 * dialogVisible. AccountFragment shows its slider dialog on that change and calls getSms once the
 * slide is completed. getSms requests a code through AccountRepository and, on success, opens
 * VerifyCodeFragment with the phone number.
 */
package com.dorvenix.gxzg.module.user.reset;

import android.app.Application;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.user.verify.VerifyCodeFragment;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.AccountRepository;
import unnamed.AccountRepositoryImpl;
import unnamed.BindingCommand;
import unnamed.ToastUtils;
import unnamed.UrlUtils;

public class AccountViewModel extends BaseViewModel {

    public AccountVisibility visibility;

    public final ObservableField<String> phone = new ObservableField<>("");

    public BindingCommand clearPhoneCommand;
    public BindingCommand nextCommand;
    public BindingCommand closeCommand;

    private AccountRepository repository;

    public AccountViewModel(@NonNull Application application) {
        super(application);
        clearPhoneCommand = new BindingCommand<>(() -> {
            phone.set("");
        });
        nextCommand = new BindingCommand<>(() -> {
            // Only a mobile number is accepted here. The same invalid-username toast as password
            // login is reused.
            if (!UrlUtils.isMobile(phone.get())) {
                ToastUtils.showLong(R.string.toast_invalid_username);
                return;
            }
            // Setting true only notifies when the flag was false. The fragment clears it on
            // dismiss or after a full slide, so each valid tap opens the dialog again.
            visibility.dialogVisible.set(true);
        });
        closeCommand = new BindingCommand<>(this::finish);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        visibility = new AccountVisibility();
        repository = new AccountRepositoryImpl(this);
    }

    public void getSms() {
        // The phone field is read again inside the callback, so an edit made before the code
        // request returns would change which number is passed on.
        repository.getCode(phone.get(), 1, () -> {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_PHONE", phone.get());
            // The flag is passed as false, so the verify screen is told this is not a reset.
            bundle.putBoolean("KEY_IS_RESET", false);
            startContainerActivity(VerifyCodeFragment.class.getCanonicalName(), bundle);
        });
    }

    public class AccountVisibility {
        public final ObservableBoolean dialogVisible = new ObservableBoolean(false);
    }
}
