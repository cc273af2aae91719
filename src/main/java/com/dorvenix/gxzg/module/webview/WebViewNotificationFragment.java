/*
 * Shows a web page in a WebView and, once the view model delivers its entity, a scrolling marquee
 * of two site addresses with icons, plus a hint bar for pages outside the portal host. initData
 * reads the URL and title from the arguments, fixes a missing scheme, tags portal mobile URLs
 * through appendUrl, starts the load and then configures the WebView. The clients installed there
 * send every later link through appendUrl too. Observers from initViewObservable fill the marquee
 * when appSdkEntity changes and hide the hint when hintVisible changes, while back presses walk
 * WebView history and clear cookies.
 */
package com.dorvenix.gxzg.module.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import androidx.databinding.Observable;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.FragmentWebviewNotificationBinding;

public class WebViewNotificationFragment extends BaseBindingFragment<FragmentWebviewNotificationBinding, WebViewNotificationModel> {

    /**
     * Title from the arguments; when non-empty it is put on the toolbar and also stops
     * onReceivedTitle from replacing it with the page's own title.
     */
    private String                mTitle;
    /**
     * Holds -1 when it is tested in initData, so the toolbar title comes from mTitle.
     */
    private int                   mTitleId;

    @Override
    public void initData() {
        super.initData();
        Bundle arguments = getArguments();
        String url = arguments.getString("KEY_URL", "");
        // Any value starting with "http" passes, which already covers "https".
        if (!url.startsWith("http") && !url.startsWith("https")) {
            url = "http://" + url;
        }
        mTitle = "";
        // The view model receives the scheme-fixed address before appendUrl runs, so its url field
        // never carries the app flag.
        viewModel.url.set(url);
        mTitle = arguments.getString("KEY_TITLE");
        if (!TextUtils.isEmpty(url)) {
            url = appendUrl(url);
        }
        mTitleId = -1;
        // The first load is issued before initWebViewSetting, so JavaScript, the clients and the
        // bridge are installed after this call.
        binding.webView.loadUrl(url);
        if (mTitleId != -1) {
            getToolBar().setTitle(mTitleId);
        } else {
            if (!TextUtils.isEmpty(mTitle)) {
                getToolBar().setTitle(mTitle);
            }
        }
        initWebViewSetting(binding.webView);
        binding.tvMarquee.setSelected(true);
        // A plain substring test, so the hint is hidden whenever the portal host text appears
        // anywhere in the URL.
        if (!isOfficial(url)) {
            binding.layoutHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.appSdkEntity.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @SuppressLint("Recycle")
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Called each time the view model sets a new entity; it rebinds the layout and
                // rebuilds the marquee from scratch.
                binding.setData(viewModel.appSdkEntity.get());

                List<String> urls = new ArrayList<>();
                List<View> views = new ArrayList<>();
                // The PC site is item 0 and the mobile site item 1; item i takes icon i from
                // image_array, so the array order must match. requireNonNull throws if the entity
                // was set to null.
                urls.add(Objects.requireNonNull(viewModel.appSdkEntity.get()).getWebConfig().getPcWebsite());
                urls.add(Objects.requireNonNull(viewModel.appSdkEntity.get()).getWebConfig().getMWebsite());

                TypedArray images = getResources().obtainTypedArray(R.array.image_array);
                for (int i = 0; i < urls.size(); i++) {
                    LinearLayout itemLayout = (LinearLayout) LayoutInflater.from(Objects.requireNonNull(getActivity()).
                            getBaseContext()).inflate(R.layout.upmarquee_item_web_url, null);
                    TextView textView = itemLayout.findViewById(R.id.tvUrl);
                    ImageView imageView = itemLayout.findViewById(R.id.imgUrl);
                    textView.setText(urls.get(i));
                    // Resource id 1 is the fallback when image_array has no entry at i.
                    imageView.setImageResource(images.getResourceId(i, 1));
                    views.add(itemLayout);
                }
                // The TypedArray is recycled only after every id has been read.
                images.recycle();
                binding.marqueeView.setViews(views);
            }
        });
        viewModel.hintVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Any change of hintVisible hides the hint, whatever the new value, and nothing
                // here shows it again.
                binding.layoutHint.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public boolean onBackPressed() {
        // Only history inside the WebView is walked, and every step back also clears all cookies;
        // with empty history the base fragment handles back.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            CookieSyncManager.createInstance(getContext());
            CookieManager.getInstance().removeAllCookie();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_webview_notification;
    }

    @Override
    public int initVariableId() {
        // Variable id the base class binds the view model to in the layout.
        return 11;
    }


    /**
     * True only for a non-empty URL containing the portal host text.
     */
    private boolean isOfficial(String url) {
        if (!TextUtils.isEmpty(url) && url.contains("portal.example")) {
            return true;
        }
        return false;
    }

    private void initWebViewSetting(WebView wv) {
        WebSettings settings = wv.getSettings();
        settings.setJavaScriptEnabled(true);
        // 可缩放.
        settings.setSupportZoom(true);
        // 内置缩放装置.
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        // Single-column layout reflows text to fit the screen width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //是否使用overview mode加载页面
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 an https page may load some http subresources instead of having them all
            // blocked.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        setWebClient();
        setWebChromeClient();
        // Page scripts reach JsBridge as the global object h5_android; only its
        // @JavascriptInterface methods are callable.
        wv.addJavascriptInterface(new JsBridge(), "h5_android");
    }

    private void setWebChromeClient() {
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title is used only when it is non-null, is not a piece of the current
                // URL (which skips pages whose title is their address), a toolbar exists, and no
                // title came in the arguments.
                if (title != null && !view.getUrl().contains(title) && getToolBar() != null) {
                    if (TextUtils.isEmpty(mTitle)) {
                        getToolBar().setTitle(title);
                    }
                }
            }

        });
    }

    private void setWebClient() {
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, appendUrl(url), favicon);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, appendUrl(url));

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Non-http schemes such as "tel:" or app deep links are handed to the system
                    // as a browsable VIEW intent; clearing component and selector leaves the
                    // target to intent resolution.
                    if (!(url.startsWith("http") || url.startsWith("https"))) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                            intent.setSelector(null);
                        }
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return true;
                }
                // http(s) links are tagged and reloaded in this WebView; returning true cancels
                // the WebView's own load so the tagged URL is fetched.
                url = appendUrl(url);
                binding.webView.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * Only URLs containing the portal mobile prefix change: prefix+"a" becomes prefix+"a?app=1",
     * prefix+"a?x=2" becomes prefix+"a?x=2&app=1", and a URL already holding "?app=" or "&app=" is
     * returned as is.
     */
    private String appendUrl(String url) {
        if (!url.contains("https://m.portal.example/")) {
            return url;
        }
        if (!url.contains("?app=")) {
            final int index = url.indexOf("?");
            // A "?" past the start means a query already exists, so the flag is joined with "&"; a
            // URL without "?" gets a new query.
            if (index > 1) {
                //已经包含了参数，追加
                if (url.indexOf("&app=") < 1) {
                    url += "&app=1";
                }
            } else {
                url += "?app=1";
            }
        }
        return url;
    }

    public class JsBridge {

        @JavascriptInterface
        public void creditLinkAppCheck() {
            // Bridge calls arrive on a WebView background thread, hence the hop to the UI thread;
            // requireNonNull throws if the fragment is detached.
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {

            });
        }
    }

}
