/*
 * Shows the code-entry screen, which receives the phone from its arguments and displays it
 * formatted. A completed pin is forwarded to doSMSLogin, and the countdown widget's start and end
 * are mirrored into countingDown. When a resend succeeds, the view model sets countingDown true
 * and the observer restarts the countdown.
 */
package com.dorvenix.gxzg.module.user.verify;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;
import com.dorvenix.gxzg.ui.widget.CountDownTextView;

import unnamed.FragmentVerifyCodeBinding;
import unnamed.StringUtils;

public class VerifyCodeFragment extends BaseBindingFragment<FragmentVerifyCodeBinding, VerifyCodeViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_verify_code;
    }

    @Override
    public int initVariableId() {
        return 11;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle b = getArguments();
        boolean isReset = false;
        if (b != null) {
            String phone = b.getString("KEY_PHONE");
            // A missing KEY_IS_RESET reads as true and is stored inverted. SmsLoginViewModel
            // passes only KEY_PHONE, so here isReset is true, viewModel.isReset becomes false, and
            // the toolbar gets the password-login action.
            isReset = b.getBoolean("KEY_IS_RESET", true);
            String formatStr = getString(R.string.txt_verify_code_phone_num, StringUtils.tran(phone, 3, 4, " "));
            binding.tvPhoneNum.setText(formatStr);
            viewModel.phone.set(phone);
            viewModel.isReset.set(!isReset);
        }
        binding.pinEntry.setOnPinEnteredListener(code -> viewModel.doSMSLogin(code.toString()));
        binding.tvCountDown.setOnCountDownListener(new CountDownTextView.OnCountDownListener() {
            @Override
            public void onStartCount() {
                viewModel.countingDown.setValue(true);
            }

            @Override
            public void onEndCountDown() {
                viewModel.countingDown.setValue(false);
            }
        });
        // The count starts as soon as the screen opens, because a code was sent just before
        // navigating here.
        binding.tvCountDown.startCount();
        if (!isReset) {
            getToolBar().setTitle("");
        } else {
            getToolBar().setTitle("")
                    .setActionText(R.string.txt_title_pwd_login)
                    .setOnActionClickListener(v -> viewModel.pwdLoginCommand.execute());
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.countingDown.observe(this, b -> {
            // Null and false are skipped, so only a true value, such as the one set after a
            // successful resend, restarts the count.
            if (b != null && b) {
                binding.tvCountDown.startCount();
            }
        });
    }

    @Override
    public void removeViewObservable() {
        super.removeViewObservable();
        viewModel.countingDown.removeObservers(this);
    }
}
