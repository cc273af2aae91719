/*
 * Holds the phone number for the SMS login screen and the commands its layout and fragment
 * trigger. A valid number raises sliderVisible so the fragment can show the slide check. getSms
 * then asks CodeService for a code and, in its callback, opens VerifyCodeFragment with the phone.
 */
package com.dorvenix.gxzg.module.user.sms;

import android.app.Application;
import androidx.databinding.ObservableField;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.user.pwd.PwdLoginFragment;
import com.dorvenix.gxzg.module.user.verify.VerifyCodeFragment;
import com.dorvenix.gxzg.module.webview.WebViewFragment;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;
import unnamed.CodeService;
import unnamed.CodeServiceImpl;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;
import unnamed.UrlUtils;

public class SmsLoginViewModel extends BaseViewModel {
    public ObservableField<String> phone = new ObservableField<>("");
    public SingleLiveEvent<Boolean> sliderVisible = new SingleLiveEvent<>();
    public BindingCommand clearPhoneCommand = new BindingCommand(() -> phone.set(""));
    /**
     * An invalid number only shows a toast, so the slider, and with it the code request, is
     * reached only for numbers that UrlUtils.isMobile accepts.
     */
    public BindingCommand requestCodeCommand = new BindingCommand(() -> {
        if (UrlUtils.isMobile(phone.get())) {
            sliderVisible.setValue(true);
        } else {
            ToastUtils.showLong(R.string.toast_invalid_mobile);
        }
    });
    public BindingCommand agreementCommand = new BindingCommand(() -> {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TYPE", 3);
        startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
    });

    public BindingCommand pwdLoginCommand = new BindingCommand(() -> {
        startContainerActivity(PwdLoginFragment.class.getCanonicalName());
        finish();
    });

    private CodeService codeService;

    public SmsLoginViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // codeService is created here rather than at construction, so getSms depends on onCreate
        // having run first.
        codeService = new CodeServiceImpl(this);
    }

    public void getSms() {
        codeService.getCode(phone.get(), 1, () -> {
            Bundle bundle = new Bundle();
            // The phone is read again inside the callback, so VerifyCodeFragment receives the
            // field's value at the time the callback runs.
            bundle.putString("KEY_PHONE", phone.get());
            startContainerActivity(VerifyCodeFragment.class.getCanonicalName(), bundle);
        });
    }
}
