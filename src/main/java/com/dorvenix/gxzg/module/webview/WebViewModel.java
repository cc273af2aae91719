/*
 * Holds the state and actions behind the WebView screen: it runs the commands the page sends
 * through the bridge, opens sharing, scanning, home and feedback screens, and carries out WeChat
 * login. loading is set by showLoadingCommand and watched by the fragment to hide its progress
 * view. startWeChat uses the auth listener built in onCreate; a successful result is stored in
 * wechatInfo, which the fragment watches in order to pass the data back to the page.
 */
package com.dorvenix.gxzg.module.webview;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.flutter.FlutterNavigator;
import com.dorvenix.gxzg.module.capture.CaptureFragment;
import com.dorvenix.gxzg.ui.dialog.ConfirmDialog;
import com.dorvenix.gxzg.ui.dialog.ShareDialog;
import com.dorvenix.repository.model.GxCodeInfoEntity;
import com.dorvenix.repository.model.ShareEntity;
import com.dorvenix.repository.model.WeChatEntity;
import com.dorvenix.repository.model.WebAddressJsEntity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.AppInitializer;
import unnamed.BarcodeUtils;
import unnamed.BindingCommand;
import unnamed.CompanyDetailNavigator;
import unnamed.DialogUtils;
import unnamed.FileUtils;
import unnamed.GxCodeHelper;
import unnamed.PermissionHelper;
import unnamed.ToastUtils;

public class WebViewModel extends BaseViewModel {

    public ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Built in onCreate, so startWeChat must run after onCreate or it passes null to
     * getPlatformInfo.
     */
    private UMAuthListener authListener;

    /**
     * Each successful login sets a new object; that change is what makes the fragment call
     * sendWeChatInfo.
     */
    public final ObservableField<WeChatEntity> wechatInfo = new ObservableField<>();

    public WebViewModel(Application application) {
        super(application);
    }

    /**
     * 展示 loading
     */
    public BindingCommand showLoadingCommand = new BindingCommand<>(() -> loading.set(true));

    public BindingCommand feedBackCommand = new BindingCommand<>(this::feedBack);

    /**
     * 拦截url，并且拼接app=1字段
     */
    private String appendUrl(String url) {
        if (url.contains("https://m.webapp.example/")) {
            if (url.indexOf("?app=1") <= 1) {
                if (url.indexOf("?") > 1) {
                    if (url.indexOf("&app=1") < 1) {
                        url += "&app=1";
                    }
                } else {
                    url += "?app=1";
                }
            }
        }
        return url;
    }

    //处理js回调
    public void doJsGxCode(String params) {
        // params is JSON text with an "action" name and a "data" object, for example
        // {"action":"openNewTab","data":{"url":"..."}}; the fragment passes it on only from
        // official pages.
        JSONObject jsonParams = JSON.parseObject(params);
        String action = jsonParams.getString("action");
        if (action == null) return;
        JSONObject jsonData = jsonParams.getJSONObject("data");

        switch (action) {
            case "openNewTab":
                Bundle bundle = new Bundle();
                bundle.putString("KEY_URL", jsonData.getString("url"));
                // With only KEY_URL set, the new screen takes the default branch of
                // WebViewFragment.initData.
                startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
                break;
            case "appShare":
                ShareEntity entity = jsonData.toJavaObject(ShareEntity.class);
                ShareDialog dialog = new ShareDialog();

                Bundle shareBundle = new Bundle();
                shareBundle.putSerializable("KEY_WEB_SHARE_ENTITY", entity);

                dialog.setArguments(shareBundle);

                DialogUtils.showDialog(getLifecycleProvider(), dialog);
                break;
            case "showGXCodeImage":
                // Only type 3 opens the code screen; other types do nothing.
                if (jsonData.getIntValue("type") == 3) {
                    Bundle gxBundle = new Bundle();
                    gxBundle.putSerializable("KEY_WEB_GX_CODE_ADDRESS", jsonData.toJavaObject(WebAddressJsEntity.class));
                    gxBundle.putInt("KEY_GXM_TYPE", 4);
                    startActivity(GxmCodeActivity.class, gxBundle);
                }
                break;
            case "GXCodeNavigate":
                GxCodeHelper.doJSGXCodeNavigate(this, jsonData.toJavaObject(GxCodeInfoEntity.WebInfosBean.WebInfoBean.class));
                break;
            case "showCompanyDetail":
                FlutterNavigator.openCompanyDetailPage(getContextForPageRouter(), jsonData.getString("companyId"), jsonData.getString("hashValue"));
                break;
            case "showProductDetail":
                CompanyDetailNavigator.getInstance().goDetail(this, jsonData.getString("productId"), jsonData.getString("barCode"), BarcodeUtils.getBarCodeType(jsonData.getString("barCode")), jsonData.getString("rgId"), jsonData.getString("rgType"));
                break;
            case "appSaveImage"://保存图片到相册
                if (jsonData.containsKey("imgUrl")) {
                    String imgUrl = jsonData.getString("imgUrl");
                    // The image is downloaded as a Bitmap first, and saved only after it has
                    // loaded; a failed load shows no message.
                    Glide.with(getFragment()).asBitmap().load(imgUrl).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The file name uses the current time in milliseconds; an empty return
                            // from saveImageToGallery is treated as a failed save.
                            String msg = FileUtils.saveImageToGallery(getFragment().getContext(), System.currentTimeMillis() + ".JPG", resource);
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtils.showLong(getString(R.string.hint_save_pic_ok, msg));
                            } else {
                                ToastUtils.showLong(R.string.hint_save_pic_err);
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * 跳转feedback
     */
    public void feedBack() {
        Bundle bundle = new Bundle();
        // Type 1 makes WebViewFragment load the feedback page, which also asks for storage read
        // access.
        bundle.putInt("KEY_TYPE", 1);
        startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
    }

    public void search() {

    }


    /**
     * 首页
     */
    public void homepage() {
        FlutterNavigator.startMainActivity(getContextForPageRouter(),
                new FlutterNavigator.RouterReadyCallback() {
                    @Override
                    public void execute() {

                    }
                });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        authListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                // Only this action value produces user info; every other completion is ignored.
                if (action == 2) {
                    WeChatEntity info = new WeChatEntity();
                    WeChatEntity.WxInfoBean wxInfoBean = new WeChatEntity.WxInfoBean();
                    // Maps the service's result keys onto the entity's WeChat fields (uid to
                    // unionid, iconurl to headimgurl, gender to sex, name to nickname) before it
                    // is handed to the page.
                    wxInfoBean.setUnionid(map.get("uid"));
                    wxInfoBean.setOpenid(map.get("openid"));
                    wxInfoBean.setHeadimgurl(map.get("iconurl"));
                    wxInfoBean.setNickname(map.get("name"));
                    wxInfoBean.setCity(map.get("city"));
                    wxInfoBean.setCountry(map.get("country"));
                    wxInfoBean.setLanguage(map.get("language"));
                    wxInfoBean.setProvince(map.get("province"));
                    wxInfoBean.setSex(map.get("gender"));
                    info.setWx_info(wxInfoBean);
                    // Setting the field notifies WebViewFragment, which forwards the entity to the
                    // page as JSON.
                    wechatInfo.set(info);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                ToastUtils.showLong(throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        };
    }


    public void scan() {
        // Both camera and storage write access must be granted before the scanner screen opens;
        // otherwise only an explanation dialog is shown.
        PermissionHelper.request(getLifecycleProvider(), new PermissionHelper.PermissionCallback() {
            @Override
            public void onDenied() {
                ConfirmDialog dialog = new ConfirmDialog();
                dialog.setContent(getString(R.string.hint_permission_denied_camera));
                DialogUtils.showDialog(getLifecycleProvider(), dialog);
            }

            @Override
            public void onGrant() {
                startContainerActivity(CaptureFragment.class.getName());
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void share(String id) {
        ShareDialog dialog = new ShareDialog();

        // The dialog is shown before shareData is called with the news id that
        // WebViewFragment.newsShare cut from the page address.
        DialogUtils.showDialog(getLifecycleProvider(), dialog);

        dialog.shareData(4, id, "", "", "", "", "", "", 0);
    }

    public void startWeChat() {
        // The result comes back asynchronously to authListener, so getFragment must have a live
        // Activity when this is called.
        UMShareAPI.get(AppInitializer.getContext()).getPlatformInfo(getFragment().getActivity(), SHARE_MEDIA.WEIXIN, authListener);
    }
}
