/*
 * Holds the scan screen's observable state and turns user actions and decode results into events
 * for the fragment. The commands toggle the torch and tip flags or fire pickPictureEvent.
 * onCodeFound packs a found code as JSON for GxCodeHelper, then either closes the screen or fires
 * scanAgainEvent. scanAgainEvent is the one signal that lets the fragment resume scanning after a
 * code, a picture without a code, or a failed look-up.
 */
package com.dorvenix.gxzg.module.capture;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;
import unnamed.CacheUtil;
import unnamed.GxCodeHelper;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;

/**
 * The scan screen: the torch, the gallery picker, the scan tips, and the routing of a found code
 * (GxCodeHelper.analysisCode: a product barcode opens the product detail, a QR trace code its
 * light-code page). The screen closes once the code has been routed.
 */
public class CaptureViewModel extends BaseViewModel {
    /** Cache key of the scan tips the app start fetches (AppApplication). */
    static final String KEY_SCAN_TIPS = "scanTips";

    /**
     * Toggled by lightCommand. The fragment watches it and sets it back to false when the camera
     * has no flash.
     */
    public final ObservableBoolean lightOn = new ObservableBoolean(false);
    public final ObservableBoolean hintVisible = new ObservableBoolean(true);
    /** A picked picture held no code. */
    public final ObservableBoolean errorVisible = new ObservableBoolean(false);
    public final ObservableField<String> hintText = new ObservableField<>("");

    /** The gallery is to be opened to pick a picture. */
    public final SingleLiveEvent<Void> pickPictureEvent = new SingleLiveEvent<>();
    /** The last code did not lead anywhere: the camera is to look again. */
    public final SingleLiveEvent<Void> scanAgainEvent = new SingleLiveEvent<>();

    public BindingCommand backCommand = new BindingCommand(this::finish);
    public BindingCommand lightCommand = new BindingCommand(() -> lightOn.set(!lightOn.get()));
    public BindingCommand albumCommand = new BindingCommand(() -> pickPictureEvent.call());
    public BindingCommand helpCommand = new BindingCommand(() -> hintVisible.set(!hintVisible.get()));

    public CaptureViewModel(@NonNull Application application) {
        super(application);
        // Falls back to the bundled hint string when the cache holds nothing, or an empty string,
        // under KEY_SCAN_TIPS.
        String tips = CacheUtil.getInstance().getString(KEY_SCAN_TIPS, "");
        hintText.set(TextUtils.isEmpty(tips) ? getString(R.string.txt_capture_hint) : tips);
    }

    /**
     * A code was found (text and zxing format name): it goes to GxCodeHelper as
     * {product_code, code_type}; the screen closes when it was routed, else scanning goes on.
     */
    public void onCodeFound(String text, String format) {
        errorVisible.set(false);
        Fragment fragment = getFragment();
        // Blank or whitespace-only text, or a missing BaseBindingFragment to route from, goes
        // straight back to scanning. For example, "  " fails the trim check.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim()) || !(fragment instanceof BaseBindingFragment)) {
            scanAgainEvent.call();
            return;
        }
        JSONObject code = new JSONObject();
        // The trimmed text is sent, while the format is the zxing enum name, such as EAN_13 or
        // QR_CODE.
        code.put("product_code", text.trim());
        code.put("code_type", format);
        // The callback's flag decides between closing the screen and scanning again.
        GxCodeHelper.analysisCode(code.toJSONString(), (BaseBindingFragment) fragment, this, isGood -> {
            if (isGood) {
                finish();
            } else {
                scanAgainEvent.call();
            }
        });
    }

    /** The picked picture held no code (or could not be read). */
    public void onNoCodeInPicture() {
        errorVisible.set(true);
        ToastUtils.showShort(getString(R.string.toast_capture_no_code));
        // Firing scanAgainEvent lets the fragment clear the busy flag it set when the picture was
        // picked.
        scanAgainEvent.call();
    }

    /** A failed look-up of the code: the message is shown and scanning goes on. */
    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        // Without this event, the fragment would stay busy and stop scanning after a failed
        // look-up.
        scanAgainEvent.call();
    }
}
