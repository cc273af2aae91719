/*
 * Shows a full-width share sheet at the bottom of the screen, backed by ShareViewModel. The caller
 * stores the share fields with shareData before the fragment initializes. initData then hands them
 * to the view model, and the sheet closes itself whenever the view model's dismissEvent changes.
 */
package com.dorvenix.gxzg.ui.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseFragment;

import unnamed.ShareDialogBinding;

public class ShareDialog extends BaseFragment<ShareDialogBinding, ShareViewModel> {

    /**
     * Zero, the default, means shareData was not called or gave no type; initData then leaves the
     * view model without data.
     */
    private int shareType;
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private String shareImage;
    private String shareExtra;
    private String subtitle;
    private String description;
    private int resultCode;


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.dialog_share;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initData() {
        super.initData();
        if (shareType != 0) {
            viewModel.setData(
                    shareType,
                    shareTitle,
                    shareContent,
                    shareUrl,
                    shareImage,
                    shareExtra,
                    subtitle,
                    description,
                    resultCode
            );
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        // Full screen width at the current height, pinned to the bottom. Unlike the privacy
        // dialog, this sheet can be cancelled.
        getDialog().getWindow().setLayout(width, getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
        getDialog().setCancelable(true);
    }

    /**
     * Only stores the values; they reach the view model in initData, so this must run before that
     * point. Calling it afterwards leaves an already initialized sheet unchanged.
     */
    public void shareData(int shareType,
                          String shareTitle,
                          String shareContent,
                          String shareUrl,
                          String shareImage,
                          String shareExtra,
                          String subtitle,
                          String description,
                          int resultCode
    ) {
        this.shareType = shareType;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareUrl = shareUrl;
        this.shareImage = shareImage;
        this.shareExtra = shareExtra;
        this.subtitle = subtitle;
        this.description = description;
        this.resultCode = resultCode;

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Any change of dismissEvent, whatever its new value, dismisses the sheet.
        viewModel.shareState.dismissEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                dismiss();
            }
        });
    }
}
