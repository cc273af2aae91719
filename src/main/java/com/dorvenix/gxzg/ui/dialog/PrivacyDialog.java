/*
 * Shows a non-cancelable consent dialog whose body text links two phrases to WebViewFragment
 * pages, and whose two buttons either dismiss and call back or close the app. Callers chain
 * setTitle, setViewModel and the listener setters before show, because initViews reads title when
 * building the text and the link spans call viewModel when tapped. initViews picks one of two body
 * templates by title, wraps the two phrases in ClickableSpans and enables link taps; onClick
 * routes the buttons; onStart sizes and locks the window. When the app's channel is one of two
 * listed values, the negative button finishes the activity and those below it with the same
 * affinity instead of dismissing.
 */
package com.dorvenix.gxzg.ui.dialog;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.webview.WebViewFragment;

import java.util.ArrayList;
import java.util.Arrays;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.PrivacyDialogBinding;

public class PrivacyDialog extends BaseDialog<PrivacyDialogBinding> implements View.OnClickListener {

    /**
     * Each listener is called after dismiss when its button is tapped; either may stay null, in
     * which case the tap only dismisses.
     */
    private View.OnClickListener negativeListener;
    private View.OnClickListener positiveListener;
    private String title;
    /**
     * Must be set before a link is tapped, since both link spans start the web page through it.
     */
    private BaseViewModel viewModel;
    /**
     * Set in initViews when the channel matches; it makes the negative button end the activities
     * instead of dismissing.
     */
    private boolean exitOnReject = false;

    /**
     * Links only the first occurrence of key in fullString, so key must appear there: a missing
     * key makes indexOf return -1, and setSpan rejects that range. For example, a key at index 10
     * with length 4 covers characters 10 to 13.
     */
    private void linkUserAgreement(String key, String fullString, SpannableString spannableString) {
        spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View view) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("KEY_TYPE", 3);
                                        // Passes KEY_TYPE 3 for this link, while the
                                        // privacy-policy span passes 4, so the container can tell
                                        // the two pages apart.
                                        viewModel.startContainerActivity(WebViewFragment.class.getName(), bundle);
                                    }

                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {
                                        // super applies the default link color and underline
                                        // first; the two lines below then replace them with blue
                                        // and no underline.
                                        super.updateDrawState(ds);
                                        ds.setColor(ContextCompat.getColor(getContext(), R.color.blue));
                                        ds.setUnderlineText(false);
                                    }
                                },
                fullString.indexOf(key),
                fullString.indexOf(key) + key.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }


    @Override
    protected void initViews() {
        super.initViews();
        ApplicationInfo appInfo = null;
        //需要用到渠道值做特殊处理
        try {
            appInfo = getContext().getPackageManager()
                    .getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The channel comes from the application's manifest meta-data. Only the two values in the
        // list below switch on exitOnReject and relabel the negative button.
        String channel = appInfo.metaData.getString("UMENG_CHANNEL");
        ArrayList<String> channelsHasLabel = new ArrayList(Arrays.asList(new String[]{"vivo", "huawei"}));
        if (channelsHasLabel.contains(channel)) {
            exitOnReject = true;
            ((TextView) findView(R.id.negative_txt)).setText("不同意");
        }
        // Both buttons share this dialog's onClick, which tells them apart by view id.
        binding.positiveTxt.setOnClickListener(this);
        binding.negativeTxt.setOnClickListener(this);
        binding.titleTxt.setText(title);
        String userAgreement = getString(R.string.dg_privacy_user_agreement);
        String privacyPolicy = getString(R.string.dg_privacy_hide);
        // The default template takes the agreement phrase first and the privacy phrase second. A
        // title equal to the home title switches to the home template, which takes them in reverse
        // order. Spans are placed by searching for each phrase, so either order works.
        String fullString = getString(R.string.dg_privacy_welcome_content,
                userAgreement,
                privacyPolicy);
        if (getString(R.string.dg_privacy_home_title).equals(title)) {
            fullString = getString(R.string.dg_privacy_home_content,
                    privacyPolicy,
                    userAgreement);
        }
        SpannableString spannableString = new SpannableString(fullString);
        linkUserAgreement(userAgreement, fullString, spannableString);
        // Same styling as linkUserAgreement, but for privacyPolicy and with KEY_TYPE 4.
        spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View view) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("KEY_TYPE", 4);
                                        viewModel.startContainerActivity(WebViewFragment.class.getName(), bundle);
                                    }

                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(ContextCompat.getColor(getContext(), R.color.blue));
                                        ds.setUnderlineText(false);
                                    }
                                },
                fullString.indexOf(privacyPolicy),
                fullString.indexOf(privacyPolicy) + privacyPolicy.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.contentTxt.setText(spannableString);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        binding.contentTxt.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.negative_txt:
                //直接退出应用
                if (exitOnReject) {
                    getActivity().finishAffinity();
                } else {
                    // Dismisses before calling the listener, so the listener runs after the dialog
                    // has been asked to close; the positive button keeps the same order.
                    dismiss();
                    if (null != negativeListener) {
                        negativeListener.onClick(v);
                    }
                }
                break;
            case R.id.positive_txt:
                dismiss();
                if (null != positiveListener) {
                    positiveListener.onClick(v);
                }
                break;
        }
    }

    @Override
    public int getDLayoutId() {
        return R.layout.dialog_privacy;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width becomes 70% of the screen width, truncated: 1080 px gives 756 px. Height keeps the
        // window's current value.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        getDialog().getWindow().setLayout((int) (width * 0.7), getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setWindowAnimations(R.style.CenterDialogAnimation);
        // Neither back nor an outside tap closes the dialog, so the user must pick a button.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }


    public PrivacyDialog setOnNegativeListener(View.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
        return this;
    }

    public PrivacyDialog setOnPositiveListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public PrivacyDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public PrivacyDialog setViewModel(BaseViewModel viewModel) {
        this.viewModel = viewModel;
        return this;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets show run after the host has saved its state without an
        // IllegalStateException. The added dialog may then be missing after a restore.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
