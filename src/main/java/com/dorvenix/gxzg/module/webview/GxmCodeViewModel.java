/*
 * Backs the code-image screen. loadData reads the code type and source data from the activity's
 * intent and publishes the image URL, which the activity observes. saveImg downloads that same URL
 * again and writes it to the gallery. share picks one of three share dialogs by code type. For
 * type 4 it uses webShareHelper, which is created in onCreate.
 */
package com.dorvenix.gxzg.module.webview;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.ui.dialog.ShareDialog;
import com.dorvenix.repository.model.ScanResultEntity;
import com.dorvenix.repository.model.WebAddressJsEntity;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;
import unnamed.DialogUtils;
import unnamed.FileUtils;
import unnamed.LiveValue;
import unnamed.ToastUtils;
import unnamed.WebShareHelper;

public class GxmCodeViewModel extends BaseViewModel {
    public final LiveValue<String> imageUrl = new LiveValue<>();
    /**
     * Read from KEY_GXM_TYPE, defaulting to 0. loadData only tells 4 apart from every other value,
     * while share tells apart 1, 4 and the rest.
     */
    private int gxmType;
    private String url;
    private String shareTitle;
    private String shareContent;
    /**
     * Set only for type 4; scanResult below is set for every other type.
     */
    private WebAddressJsEntity webAddress;
    private ScanResultEntity scanResult;
    private WebShareHelper webShareHelper;

    public GxmCodeViewModel(Application application) {
        super(application);
    }

    public BindingCommand saveImgCommand = new BindingCommand<>(this::saveImg);
    public BindingCommand shareCommand = new BindingCommand<>(this::share);
    public BindingCommand finishCommand = new BindingCommand<>(this::finish);


    @Override
    public void loadData() {
        super.loadData();
        Intent intent = getActivity().getIntent();
        gxmType = intent.getIntExtra("KEY_GXM_TYPE", 0);
        url = intent.getStringExtra("KEY_URL");
        if (4 == gxmType) {
            webAddress = (WebAddressJsEntity) intent.getSerializableExtra("KEY_WEB_GX_CODE_ADDRESS");
            // For type 4 the KEY_URL extra is discarded in favour of the entity's code URL. The
            // KEY_WEB_GX_CODE_ADDRESS extra must therefore be present, or this call throws on
            // null.
            url = webAddress.getGXCodeUrl();
        } else {
            scanResult = (ScanResultEntity) intent.getSerializableExtra("KEY_BUY_PRODUCT_INFO");
        }

        imageUrl.setValue(url);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        webShareHelper = new WebShareHelper(this);
    }

    public void saveImg() {
        // Does nothing until loadData has posted a URL. The bitmap is fetched through Glide again
        // rather than read back from the ImageView.
        if (imageUrl.getValue() != null) {
            Glide.with(getActivity())
                    .asBitmap()
                    .load(imageUrl.getValue())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The file name is the current millisecond time plus ".JPG", so
                            // repeated saves normally get distinct names.
                            String saveResult = FileUtils.saveImageToGallery(getActivity(), System.currentTimeMillis() + ".JPG", resource);
                            // A non-empty result counts as success and is inserted into the
                            // success message. A null or empty result is reported as a failure.
                            if (!TextUtils.isEmpty(saveResult)) {
                                ToastUtils.showLong(getString(R.string.txt_dg_save_image_success, saveResult));
                            } else {
                                ToastUtils.showLong(R.string.txt_dg_save_image_fail);
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
        }
    }

    public void share() {
        if (1 == gxmType) {
            ShareDialog dialog = new ShareDialog();
            DialogUtils.showDialog(getLifecycleProvider(), dialog);
            // The dialog is shown first and given its data afterwards. Type 1 passes only a title
            // and content, leaving every other field blank or zero.
            dialog.shareData(1, shareTitle, shareContent, "", "", "", "", "", 0);
        } else if (4 == gxmType) {
            // The share entity is built asynchronously from the official URL and company id. The
            // dialog appears only when the callback delivers it.
            webShareHelper.shareWeb(webAddress.getOfficialUrl(), webAddress.getCompanyId(), shareEntity -> {
                ShareDialog dialog = new ShareDialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_WEB_SHARE_ENTITY", shareEntity);
                dialog.setArguments(bundle);
                DialogUtils.showDialog(getLifecycleProvider(), dialog);
            });
        }else {
            // Every type other than 1 and 4 passes the scan result read in loadData as the
            // dialog's argument.
            ShareDialog dialog = new ShareDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_BUY_PRODUCT_INFO", scanResult);
            dialog.setArguments(bundle);
            DialogUtils.showDialog(getLifecycleProvider(), dialog);
        }
    }
}
