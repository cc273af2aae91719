/*
 * Drives the SMS login screen: it binds to SmsLoginViewModel, turns part of the agreement tip into
 * a tappable link, and shows a slide-to-verify dialog whenever the view model's sliderVisible
 * event fires true. Only a slide released at the seek bar's maximum calls getSms on the view
 * model, which requests the code and opens the verification screen. A LoginEvent with code 0,
 * which VerifyCodeViewModel posts after a successful SMS login, closes this screen.
 */
package com.dorvenix.gxzg.module.user.sms;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;
import com.dorvenix.gxzg.model.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBusUtils;
import unnamed.FragmentSmsLoginBinding;

public class SmsLoginFragment extends BaseBindingFragment<FragmentSmsLoginBinding, SmsLoginViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_sms_login;
    }

    @Override
    public int initVariableId() {
        return 11;
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        // The toolbar action goes to password login through the view model's pwdLoginCommand,
        // which opens PwdLoginFragment and finishes the view model.
        getToolBar().setTitle("")
                .setActionText(R.string.txt_title_pwd_login)
                .setOnActionClickListener(v -> {
                    viewModel.pwdLoginCommand.execute();
                    viewModel.finish();
                });
        String tips = getString(R.string.txt_tips_agreement);
        String subStr = getString(R.string.txt_app_agreement);
        // Only the agreement name inside the tip becomes the link. If txt_app_agreement were not a
        // substring of txt_tips_agreement, start would be -1 and setSpan would reject the range,
        // so the two strings must stay matched in every locale.
        int start = tips.indexOf(subStr);
        int end = start + subStr.length();
        SpannableString spannableString = new SpannableString(tips);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                viewModel.agreementCommand.execute();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.blue));
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvAgreement.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // the link would not react to taps.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Slide-to-verify dialog shown before the SMS code is requested
        viewModel.sliderVisible.observe(this, show -> {
            // SingleLiveEvent can deliver null, and false is what the listeners below set once the
            // dialog is gone, so only true builds a new dialog.
            if (show != null && show) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                View seekBarLayout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_seekbar, null);
                SeekBar seekBar = seekBarLayout.findViewById(R.id.seekBar);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    seekBar.setSplitTrack(false);
                }
                builder.setView(seekBarLayout);
                final AlertDialog dialog = builder.create();
                dialog.setOnCancelListener(di -> viewModel.sliderVisible.setValue(false));
                // Back presses and outside touches cannot cancel the dialog, yet both the cancel
                // and dismiss listeners reset sliderVisible to false so the state does not stay
                // true after the dialog closes.
                dialog.setCancelable(false);
                dialog.setOnDismissListener(di -> viewModel.sliderVisible.setValue(false));
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // The slide counts only when released at the end. With a max of 100,
                        // releasing at 95 snaps the bar back to 0, while releasing at 100 closes
                        // the dialog and requests the SMS code.
                        if (seekBar.getProgress() != seekBar.getMax()) {
                            seekBar.setProgress(0);
                        } else {
                            dialog.dismiss();
                            viewModel.sliderVisible.setValue(false);
                            viewModel.getSms();
                        }
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    public void removeViewObservable() {
        super.removeViewObservable();
        viewModel.sliderVisible.removeObservers(this);
    }

    @Override
    protected void registerEventBus() {
        super.registerEventBus();
        EventBusUtils.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Any other code is ignored, so this screen stays open unless the login succeeded.
        if (event.code == 0) {
            onFinish();
        }
    }

    @Override
    protected void removeEventBus() {
        super.removeEventBus();
        EventBusUtils.unregister(this);
    }
}
