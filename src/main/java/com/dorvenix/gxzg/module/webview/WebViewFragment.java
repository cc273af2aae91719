/*
 * Hosts one web page in a WebView and ties it to native screens, using the view model for
 * navigation, sharing and WeChat login. initData picks the address and title from the fragment
 * arguments, adds an app=1 marker to the app's own pages, loads the page and installs the clients.
 * The WebViewClient sends every in-page navigation back through loadUrl, hands gxwapp scheme links
 * to the product screen and other schemes to outside apps, and shows a loading dialog while a page
 * loads. The WebChromeClient passes file-picker requests to an album chooser, and onActivityResult
 * answers the stored callback. The page can call into JsBridge, which acts only while the current
 * address is one of the app's own pages.
 */
package com.dorvenix.gxzg.module.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.FileProvider;
import androidx.databinding.Observable;

import com.alibaba.fastjson.JSON;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;
import com.dorvenix.gxzg.ui.dialog.ConfirmDialog;
import com.dorvenix.gxzg.ui.dialog.LoadingDialog;
import com.dorvenix.gxzg.ui.dialog.more.MoreDialog;

import java.io.File;
import java.util.Objects;
import java.util.UUID;

import unnamed.CompanyDetailNavigator;
import unnamed.DialogUtils;
import unnamed.GxCodeHelper;
import unnamed.AppInitializer;
import unnamed.PermissionHelper;
import unnamed.RetrofitClient;
import unnamed.ToastUtils;
import unnamed.WebViewBinding;

public class WebViewFragment extends BaseBindingFragment<WebViewBinding, WebViewModel> {

    /**
     * Marker searched for in gxwapp links; the product id is read from the text after it.
     */
    private static final String PRODUCT_ID = "product/";
    public static final String ABOUT = "webapp/about";
    public static final String PRIVACY = "webapp/privacy";
    public static final String AGREEMENT = "webapp/agreement";
    public static final String FEED_BACK = "webapp/feedback";

    private static final int REQUEST_CODE_ALBUM = 1;//相册
    private static final int REQUEST_CODE_CAMERA = 2;//相机
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 3;//相机权限


    /**
     * File-chooser callback that takes a single Uri; it is held until onActivityResult answers it
     * and is then cleared so a later chooser can be stored.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * File-chooser callback from onShowFileChooser that takes a Uri array; it follows the same
     * one-answer-then-clear rule as uploadMessage.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    private LoadingDialog dialogLayout;
    private static final String URL_ID = "id=";
    private String newsId = "";
    /**
     * When true, the toolbar's right icon is the home button, so newsShare is not called and does
     * not replace it with a share icon.
     */
    private boolean mHasGxMenu;//最右侧图标是否为首页按钮
    /**
     * Set by takePhoto before the camera starts, and read back in onActivityResult for
     * REQUEST_CODE_CAMERA.
     */
    private String mCurrentPhotoPath; // 用于生成的照片的绝对路径
    private String mLastPhotoPath;
    private String mTitle;
    private int mTitleId;


    /**
     * The app's own pages (agreement, privacy, about, feedback, news) are served under the
     * backend's address, the base_url setting.
     */
    public static String officialUrl(String path) {
        return RetrofitClient.getBaseUrl(AppInitializer.getContext()) + path;
    }

    /**
     * 拦截url，并且拼接app=1字段
     */
    private String appendUrl(String url) {
        // Only addresses under the app's webapp/ prefix are changed; other sites get back exactly
        // what they passed in.
        if (isOfficial(url)) {
            // Any existing "app=" leaves the URL as it is, so calling this again on its own output
            // adds nothing.
            if (!url.contains("app=")) {
                if (url.indexOf("?") > 1) {
                    if (url.indexOf("&app=") < 1) {
                        url += "&app=1";
                    }
                } else {
                    url += "?app=1";
                }
            }
        }
        return url;
    }

    /**
     * 打开相册
     */
    private void chooseAlbumPic() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // The result comes back to onActivityResult with REQUEST_CODE_ALBUM, where the picked Uri
        // is passed to the waiting chooser callback.
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"),
                REQUEST_CODE_ALBUM);
    }

    /**
     * Makes the first dismissal also remove the loading dialog fragment from the child fragment
     * manager, not just hide it.
     */
    boolean firstLoading = true;

    private void dismissDialog() {
        // Once detached, getChildFragmentManager cannot be used, so nothing is done.
        if (!isAdded()) {
            return;
        }

        if (firstLoading) {
            firstLoading = false;

            if (dialogLayout.isAdded()) {
                getChildFragmentManager().beginTransaction().remove(dialogLayout).commit();
            }
        }

        // Dismissing is skipped when the dialog has no Dialog yet or is not showing.
        if (dialogLayout.getDialog() == null || !dialogLayout.getDialog().isShowing()) {
            return;
        }
        dialogLayout.dismiss();
    }

    private void getProduct(String url, boolean needFinish) {
        // Only gxwapp scheme links are handled here; any other address returns at once without
        // touching the dialog.
        if (!url.contains("scheme=gxwapp")) {
            return;
        }

        dismissDialog();

        if (url.contains(PRODUCT_ID)) {
            String id = GxCodeHelper.getUrlParameter(url, PRODUCT_ID);
            // Anything from the first '?' on is dropped, so "123?x=1" becomes "123".
            id = id.contains("?") ? id.substring(0, id.indexOf("?")) : id;
            CompanyDetailNavigator.getInstance().goDetail(viewModel, id, "", "", "", "");

            // True only on the first load from initData, so the fragment closes when the whole
            // screen was just a redirect to a product; links tapped later in the page keep it
            // open.
            if (needFinish) {
                viewModel.finish();
            }
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_web_view;
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // Types 1 to 4 are the app's fixed pages; any other value, including a missing key (-1),
        // loads KEY_URL with KEY_TITLE.
        int type = bundle.getInt("KEY_TYPE", -1);
        boolean hasMenu = bundle.getBoolean("KEY_HAS_MENU", false);
        mHasGxMenu = bundle.getBoolean("KEY_GX_HAS_MENU", false);

        // Stays empty for the fixed pages, so onReceivedTitle may still replace their
        // resource-string title with the page's own title.
        mTitle = "";
        String url;

        /**
         * webview 类型
         */
        switch (type) {
            case 1:
                url = appendUrl(officialUrl(FEED_BACK));
                mTitleId = R.string.hint_feedback_title;
                break;
            case 2:
                url = appendUrl(officialUrl(ABOUT));
                mTitleId = R.string.hint_about_title;
                break;
            case 4:
                url = appendUrl(officialUrl(PRIVACY));
                mTitleId = R.string.hint_userguide_privacy_title;
                break;
            case 3:
                url = appendUrl(officialUrl(AGREEMENT));
                mTitleId = R.string.hint_userguide_agreement_title;
                break;
            default:
                // An empty KEY_URL is loaded as it is; appendUrl is skipped so its contains check
                // is not run on an empty string.
                url = bundle.getString("KEY_URL", "");
                mTitle = bundle.getString("KEY_TITLE");
                if (!TextUtils.isEmpty(url))
                    url = appendUrl(url);
                // -1 marks that the title comes from mTitle or the page, not from a string
                // resource.
                mTitleId = -1;
                break;
        }

        dialogLayout = new LoadingDialog();

        // Only the feedback page asks for storage read access; on denial it shows a toast and
        // closes.
        if (1 == type) {
            PermissionHelper.request(this, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGrant() {

                }

                @Override
                public void onDenied() {
                    ToastUtils.showLong(R.string.tip_permission_read_storage);
                    onFinish();
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        binding.webView.getSettings().setUserAgentString(binding.webView.getSettings().getUserAgentString() + " gxzgapp/2.10.5 gxwapp/2.10.5");

        // Runs before loadUrl so a gxwapp start address opens the product screen and closes this
        // one (needFinish is true).
        getProduct(url, true);

        binding.webView.loadUrl(url);

        if (getToolBar() != null) {
            if (mTitleId != -1) {
                getToolBar().setTitle(mTitleId);
            } else if (!TextUtils.isEmpty(mTitle))
                getToolBar().setTitle(mTitle);
        }

        // The progress view is shown only for other sites; the first change to viewModel.loading
        // hides it again.
        if (!isOfficial(url)) {
            binding.progressView.setVisibility(View.VISIBLE);
        }

        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        viewModel.loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.progressView.setVisibility(View.GONE);
            }
        });

        if (hasMenu) {
            initMenu();
        }

        if (mHasGxMenu) {
            initGxMenu();
        }

        // The clients, JavaScript and the h5_android bridge are installed here, after loadUrl has
        // been called above.
        initWebViewSetting(binding.webView);
    }

    /**
     * 是否为官方域名
     */
    private boolean isOfficial(String url) {
        // Prefix match on base URL plus "webapp/"; null or empty gives false. The JsBridge checks
        // and appendUrl both depend on it.
        return !TextUtils.isEmpty(url) && url.startsWith(officialUrl("webapp/"));
    }

    /**
     * 判断是否为官方新闻
     */
    private boolean isOfficialNews(String url) {
        // Narrower prefix than isOfficial; newsShare uses it to decide whether a share icon is
        // shown.
        return !TextUtils.isEmpty(url) && url.startsWith(officialUrl("webapp/news"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理回调
        switch (requestCode) {
            case REQUEST_CODE_ALBUM:
            case REQUEST_CODE_CAMERA:
                // With no stored callback there is nothing to answer, so the result is ignored.
                if (uploadMessage == null && uploadMessageAboveL == null) {
                    return;
                }
                Uri uri = null;
                // A cancelled or failed pick answers with null and clears the callbacks, so the
                // page sees the chooser as closed.
                if (resultCode != getActivity().RESULT_OK) {
                    //取消选择，回传空值
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(null);
                        uploadMessage = null;
                    }
                    if (uploadMessageAboveL != null) {
                        uploadMessageAboveL.onReceiveValue(null);
                        uploadMessageAboveL = null;
                    }
                }
                if (resultCode == getActivity().RESULT_OK) {

                    switch (requestCode) {
                        case REQUEST_CODE_ALBUM:
                            if (data != null) {
                                uri = data.getData();
                            }
                            break;

                        case REQUEST_CODE_CAMERA:
                            // The photo was written to mCurrentPhotoPath by the camera app; the
                            // scan broadcast lets the system media index find it.
                            if (!TextUtils.isEmpty(mCurrentPhotoPath)) {
                                File file = new File(mCurrentPhotoPath);
                                Uri fileUri = Uri.fromFile(file);
                                Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri);
                                getActivity().sendBroadcast(scanIntent);
                                uri = Uri.fromFile(file);
                                mLastPhotoPath = mCurrentPhotoPath;
                            }
                            break;

                        default:
                            break;
                    }


                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(uri);
                        uploadMessage = null;
                    }
                    // The array form always gets exactly one element, which is null if the album
                    // returned no data.
                    if (uploadMessageAboveL != null) {
                        Uri[] uriArr = new Uri[1];
                        uriArr[0] = uri;
                        uploadMessageAboveL.onReceiveValue(uriArr);
                        uploadMessageAboveL = null;
                    }
                }
                break;
        }
    }

    /**
     * 上传图片
     */
    public void uploadPicture() {
        chooseAlbumPic();
    }

    /**
     * 调起相机拍照
     */
    private void takePhoto() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        String path = UUID.randomUUID() + "_upload.png";
        File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), path);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            captureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);   //7.0以上要加
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), "com.dorvenix.v1.fileProvider", file));
        } else {
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }

        // Stored before launching so onActivityResult can find the file, because the camera result
        // carries no Uri of its own.
        mCurrentPhotoPath = file.getAbsolutePath();

        startActivityForResult(captureIntent,
                REQUEST_CODE_CAMERA);
    }

    /**
     * webview设置
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSetting(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        // 设置支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        // Together with overview mode, lets pages that set their own viewport fit the screen
        // width.
        webSettings.setUseWideViewPort(true);
        //设置排版引擎
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置页面全展开
        webSettings.setLoadWithOverviewMode(true);
        //开启DOM存储
        webSettings.setDomStorageEnabled(true);
        // 支持自动加载图片
        webSettings.setBlockNetworkImage(false);
        //设置ＪＳ回调
        webView.addJavascriptInterface(new JsBridge(), "h5_android");

        // Both client setters read binding.webView directly rather than the webView argument.
        setWebClient();
        setWebChromeClient();

        // setMixedContentMode exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            //混合内容：兼容模式（不加载http脚本）
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * 设置webclient
     */
    private void setWebClient() {
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                // Only the URL passed to super has app=1 added; the resource itself is still
                // fetched from the original address.
                super.onLoadResource(view, appendUrl(url));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //加载完成
                dismissDialog();


            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                url = appendUrl(url);

                // newsShare would take over the toolbar's right icon, so it is skipped when that
                // icon is the home button.
                if (!mHasGxMenu) {
                    newsShare(url);
                }

                super.onPageStarted(view, url, favicon);
                // gxwapp links open a native screen instead of a page, so no loading dialog is
                // shown for them.
                if (url.contains("scheme=gxwapp")) {
                    return;
                }

                if (!isAdded()) {
                    return;
                }
                // The dialog fragment is removed first so it can be shown again with the same
                // instance without adding it twice.
                if (dialogLayout.isAdded()) {
                    getChildFragmentManager().beginTransaction().remove(dialogLayout).commit();
                }
                DialogUtils.showDialog(getChildFragmentManager(), dialogLayout);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //加载的url
                try {
                    if (url.contains("scheme=gxwapp")) {
                        getProduct(url, false);
                        return true;
                    } else if (!url.startsWith("http") && !url.startsWith("https")) {
                        ConfirmDialog confirmDialog = new ConfirmDialog();
                        confirmDialog.setContent(getString(R.string.tip_open_app));
                        confirmDialog.setOnNegativeListener(dialog -> confirmDialog.dismiss());
                        confirmDialog.setOnPositiveListener(dialog -> {
                            try {
                                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                                intent.addCategory("android.intent.category.BROWSABLE");
                                startActivity(intent);
                            } catch (Exception e) {
                                ToastUtils.showLong(R.string.hint_app_notFound);
                                e.printStackTrace();
                            }
                        });
                        DialogUtils.showDialog(getChildFragmentManager(), confirmDialog);
                        return true;
                    }
                } catch (Exception e) {
                    // Any error while handling the link cancels the navigation instead of letting
                    // the WebView try it.
                    return true;
                }

                // Every http(s) navigation is reloaded through loadUrl with app=1 added, and true
                // is returned so the WebView does not also load the original address.
                String newUrl = appendUrl(url);
                if (binding != null) {
                    binding.webView.loadUrl(newUrl);
                }
                return true;
            }
        });
    }

    /**
     * 设置webclientChrome
     */
    private void setWebChromeClient() {

        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title is used only when no KEY_TITLE was passed, and is ignored when it
                // appears in the address itself (the WebView may report the URL as the title).
                if (title != null && !view.getUrl().contains(title) && getToolBar() != null && TextUtils.isEmpty(mTitle)) {
                    getToolBar().setTitle(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Returning true means this callback must later get exactly one onReceiveValue;
                // onActivityResult does that and clears it.
                uploadMessageAboveL = filePathCallback;
                uploadPicture();
                return true;
            }

            // Not an override; older WebView versions look up this method by its signature to open
            // a chooser.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                uploadPicture();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.wechatInfo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Fires whenever the view model stores new WeChat login data, so the page receives
                // the result of WxLogin.
                sendWeChatInfo();
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void sendWeChatInfo() {
        // The entity is encoded twice: first into JSON text, then into a quoted JavaScript string,
        // so the page function receives one string argument it must parse itself.
        binding.webView.evaluateJavascript("getAppWeChatUserInfo(" + JSON.toJSONString(JSON.toJSONString(viewModel.wechatInfo.get())) + ")", null);
    }

    /**
     * js回调接口：只应答本应用自己的页面（官方域名）
     */
    public class JsBridge {

        @JavascriptInterface
        public void NWJSCallNativeApp(String params) {
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                // The address is checked when the call runs, so a call from any page outside the
                // webapp/ prefix does nothing.
                if (isOfficial(binding.webView.getUrl())) viewModel.doJsGxCode(params);
            });
        }

        @JavascriptInterface
        public void WxLogin() {
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                if (isOfficial(binding.webView.getUrl())) viewModel.startWeChat();
            });
        }

        @JavascriptInterface
        public void feedback() {
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                if (isOfficial(binding.webView.getUrl())) Objects.requireNonNull(getActivity()).finish();
            });
        }

    }

    @Override
    public boolean onBackPressed() {
        // Back first steps through the page history; only at its start does the default back
        // handling run.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * 更多菜单
     */
    private void initMenu() {
        if (getToolBar() == null) {
            return;
        }

        getToolBar().setRightActionImg(R.drawable.selctor_more)
                .setRightImgClickListener(v -> {
                    MoreDialog dialog = new MoreDialog();
                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY_SEARCH_INDEX", 2);
                    dialog.setArguments(bundle);
                    DialogUtils.showDialog(this, dialog);

                    // The callback is set after showDialog, using a listener that holds this
                    // fragment.
                    dialog.setOnCallBack(new WebViewMoreListener(this));
                });
    }

    /**
     * 分享
     */
    private void newsShare(String url) {
        // Clears newsId on every page that is not an official news page, so a share icon never
        // stays from an earlier page.
        if (!isOfficialNews(url)) {
            newsId = "";
        } else if (url.contains(URL_ID)) {
            String id = GxCodeHelper.getUrlParameter(url, URL_ID);
            // The id parameter loses its last six characters; for example "100234567890" (12
            // characters) gives "100234". Values of six characters or fewer hide the share icon.
            if (id.length() > 6) {
                newsId = id.substring(0, id.length() - 6);
            } else {
                newsId = "";
            }
        } else {
            newsId = "";
        }

        if (getToolBar() != null) {
            if (TextUtils.isEmpty(newsId)) {
                getToolBar().hideRightActionImg();
            } else {
                getToolBar().setRightActionImg(R.drawable.share)
                        .setRightImgClickListener(v -> viewModel.share(newsId));
            }
        }
    }

    /**
     * 首页按钮
     */
    private void initGxMenu() {
        if (getToolBar() == null) {
            return;
        }

        getToolBar().setRightActionImg(R.drawable.homepage)
                .setRightImgClickListener(v -> viewModel.homepage());
    }
}
