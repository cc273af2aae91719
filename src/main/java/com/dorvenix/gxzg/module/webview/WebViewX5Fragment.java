/*
 * Shows a caller-given URL in an X5 web view and adds an app=1 parameter to official-site
 * addresses. initData reads the KEY_URL and KEY_TITLE arguments, extends the user agent, loads the
 * page and then fills the toolbar. It shows the banner only for non-official pages and hides it on
 * any loading change. It then calls initWebViewSetting, which turns on JavaScript, zoom and DOM
 * storage, registers the JsBridge and installs the clients. The clients route every string-URL
 * navigation back through appendUrl, and the bridge acts only while an official or portal page is
 * loaded.
 */
package com.dorvenix.gxzg.module.webview;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;

import androidx.databinding.Observable;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;
import com.dorvenix.gxzg.flutter.FlutterNavigator;
import com.dorvenix.gxzg.ui.dialog.more.MoreDialog;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import unnamed.DialogUtils;
import unnamed.WebViewX5Binding;

/**
 * 关于webview需要处理事项
 */
public class WebViewX5Fragment extends BaseBindingFragment<WebViewX5Binding, WebViewModel> {
    /**
     * Title given by the caller; while it is empty, titles reported by the page are used for the
     * toolbar instead.
     */
    private String mTitle;

    private String appendUrl(String url) {
        if (!url.contains("official-site.example")) {
            return url;
        }
        if (!url.contains("app=")) {
            if (url.indexOf("?") > 1) {
                if (url.indexOf("&app=") < 1) {
                    url = url + "&app=" + "1";
                }
            } else {
                url = url + "?" + "app=" + "1";
            }
        }
        return url;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_webview_x5;
    }


    @Override
    public int initVariableId() {
        return 5;
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSetting(com.tencent.smtt.sdk.WebView webView) {
        com.tencent.smtt.sdk.WebSettings webSettings = webView.getSettings();
        // 使webview支持js
        webSettings.setJavaScriptEnabled(true);
        // 支持缩放
        webSettings.setSupportZoom(true);
        // 设置内置的缩放控件，若为false，则该webview不可缩放
        webSettings.setBuiltInZoomControls(true);
        // The page is laid out at its declared viewport width and then zoomed out to fit the
        // screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        // 使webview具有dom storage API功能，参数的含义是是启用或禁用 DOM 缓存
        webSettings.setDomStorageEnabled(true);
        // handler与js通信
        webView.addJavascriptInterface(new JsBridge(), "h5_android");
        // setMixedContentMode exists only from Lollipop, so older devices keep their default
        // mixed-content handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // setWebClient installs both the page client and the Chrome client; setWebChromeClient
        // adds nothing.
        setWebClient();
        setWebChromeClient();
    }


    private void setWebChromeClient() {
    }

    private boolean isOfficial(String url) {
        return !TextUtils.isEmpty(url) && url.contains("official-site.example");
    }

    /** The bridge answers the official sites and the portal's pages, which the app opens here. */
    private boolean answersBridge(String url) {
        // A null or empty URL fails both tests, so the bridge stays inactive before any page has
        // loaded.
        return isOfficial(url) || (url != null && url.startsWith("https://m.portal.example/"));
    }

    private void setWebClient() {

        binding.webView.setWebViewClient(new WebViewClient() {


            // The original load is cancelled and this web view loads the URL again after
            // appendUrl, so links to official pages also carry app=1.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                binding.webView.loadUrl(appendUrl(url));
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(webView, request);
            }
        });

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // The page title is shown only when the caller gave no title, so a fixed title is
                // never overwritten.
                if (TextUtils.isEmpty(mTitle)) getToolBar().setTitle(title);
            }
        });


    }


    @Override
    public void initData() {
        super.initData();

        Bundle arguments = getArguments();
        String uri = arguments.getString("KEY_URL", "");
        if (!uri.startsWith("http") && !uri.startsWith("https")) {
            uri = "http://" + uri;
        }
        // The suffix is added to the platform user agent so that pages can identify the app.
        binding.webView.getSettings().setUserAgentString(binding.webView.getSettings().getUserAgentString() + " gxzgapp/2.10.5 gxwapp/2.10.5");
        mTitle = "";
        mTitle = arguments.getString("KEY_TITLE");
        if (!TextUtils.isEmpty(uri)) {
            uri = appendUrl(uri);
        }
        binding.webView.loadUrl(uri);
        if (!TextUtils.isEmpty(mTitle)) {
            getToolBar().setTitle(mTitle);
        } else {
            // Without a caller title, the toolbar shows the settings string and a more button that
            // opens MoreDialog with search index 2. Its choices go to a WebViewX5MoreListener,
            // which is attached after the dialog is shown.
            getToolBar().setTitle(R.string.setting).setRightActionImg(R.mipmap.ic_more_action).setRightImgClickListener(v -> {
                MoreDialog moreDialog = new MoreDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_SEARCH_INDEX", 2);

                moreDialog.setArguments(bundle);
                DialogUtils.showDialog(this, moreDialog);
                moreDialog.setOnCallBack(new WebViewX5MoreListener(this));
            });
        }
        //非官方地址才显示广告条
        if (!isOfficial(uri)) {
            binding.bannerView.setVisibility(View.VISIBLE);
        }
        //处理广告
        viewModel.loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.bannerView.setVisibility(View.GONE);
            }
        });

        // The settings and clients are installed after loadUrl has already been called above.
        initWebViewSetting(binding.webView);
    }

    /**
     * Opens the main Flutter activity; the ready callback is empty, so this fragment stays open.
     */
    public void homepage() {
        FlutterNavigator.startMainActivity(getActivity(), new FlutterNavigator.RouterReadyCallback() {
            @Override
            public void execute() {
            }
        });
    }

    /**
     * WEB 向 js 调用原生 App
     */
    public class JsBridge {

        /**
         * Bridge calls come in off the main thread, so the work is posted to the UI thread. The
         * web view's current URL is checked there, which means the page loaded at that moment
         * decides whether the call is honoured.
         */
        @JavascriptInterface
        public void NWJSCallNativeApp(String code) {
            getActivity().runOnUiThread(() -> {
                if (answersBridge(binding.webView.getUrl())) viewModel.doJsGxCode(code);
            });
        }

        /**
         * 反馈
         */
        @JavascriptInterface
        public void feedback() {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Feedback closes the whole host activity.
                    if (answersBridge(binding.webView.getUrl())) getActivity().finish();
                }
            });
        }
    }


    @Override
    public boolean onBackPressed() {
        // Going back one page also deletes every cookie in the CookieManager. CookieSyncManager is
        // created first because older platforms require it before cookies are handled.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            CookieSyncManager.createInstance(getContext());
            CookieManager.getInstance().removeAllCookie();
            return true;
        } else {
            return super.onBackPressed();
        }
    }

}
