/*
 * Shows a captioned image loaded by Glide from a URL, on a transparent window background so only
 * the layout's own card is visible. Title and url are read once in initViews, so setters called
 * after the views are created do not update them.
 */
package com.dorvenix.gxzg.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorvenix.gxzg.R;

import unnamed.DialogWechatPhotoBinding;

/**
 * Shows a WeChat QR code (mini program or official account) with its caption; set title and url
 * before showing.
 */
public class QrDialog extends BaseDialog<DialogWechatPhotoBinding> {
    private String title;
    private String url;

    @Override
    public int getDLayoutId() {
        return R.layout.dialog_wechat_photo;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The dialog or its window may be absent at this point, so both are checked before the
        // background is cleared.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.tvQrTitle.setText(title);
        // Placeholder and error use the same drawable, so while loading, on a failed load or with
        // a null url the same picture shows.
        Glide.with(this).load(url)
                .apply(new RequestOptions().placeholder(R.drawable.drawable_place_holder)
                        .error(R.drawable.drawable_place_holder))
                .into(binding.ivQr);
        binding.tvQrClose.setOnClickListener(v -> dismiss());
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
