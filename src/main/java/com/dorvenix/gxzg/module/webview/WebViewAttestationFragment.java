/*
 * Hosts a WebView for the company attestation page and keeps its toolbar action in step with the
 * view model. initData reads the URL, title and state from the arguments, tags portal URLs with
 * app=1, loads the page and installs the clients. Each in-page navigation is routed through
 * shouldOverrideUrlLoading. There the URL is parsed for attestation parameters, and on success the
 * view model queries the declare state. When that state arrives, the view model flips
 * refreshTrigger, which calls initAction to show or hide the action. A loading dialog spans each
 * page load, and a CompanyStateEvent reloads the last navigated URL.
 */
package com.dorvenix.gxzg.module.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.Observable;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;
import com.dorvenix.gxzg.ui.dialog.LoadingDialog;
import com.dorvenix.repository.model.CompanyStateEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBusUtils;
import unnamed.DialogUtils;
import unnamed.GxCodeHelper;
import unnamed.WebViewAttestationBinding;

/**
 * 企业认证页面 web 认证
 */
public class WebViewAttestationFragment extends BaseBindingFragment<WebViewAttestationBinding, WebViewAttestationModel> {
    /**
     * When the KEY_WEB_STATE argument equals this value, initAction keeps the toolbar action
     * hidden.
     */
    public final static int WEB_RIGHT_HIDE = 1;
    private LoadingDialog dialogLayout;
    private String mTitle;
    /**
     * Holds the last URL this fragment loaded from shouldOverrideUrlLoading; onCompanyStateEvent
     * reloads it.
     */
    private String newAddressUrl;
    private int state;

    private void dismissDialog() {
        // onPageFinished can fire when the dialog was never shown or is already closed, so dismiss
        // runs only while it is showing.
        if (dialogLayout.getDialog() != null && dialogLayout.getDialog().isShowing()) {
            dialogLayout.dismiss();
        }
    }

    private void initWebViewSetting(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        setWebClient();
        setWebChromeClient();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private boolean isOfficial(String url) {
        return !TextUtils.isEmpty(url) && url.contains("portal.example");
    }

    //给h5以加参数的形式标明这是app端的请求
    private String appendUrl(String url) {
        if (!url.contains("portal.example")) {
            return url;
        }
        if (!url.contains("app=")) {
            if (url.indexOf("?") > 1) {
                if (url.indexOf("&app=") < 1) {
                    url = url + "&app=1";
                }
            } else {
                url = url + "?app=1";
            }
        }
        return url;
    }

    private void setWebChromeClient() {
        binding.webView.setWebChromeClient(new WebChromeClient() {
            //获取网页标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Titles contained in the current URL, such as a bare host, are skipped. A
                // non-empty KEY_TITLE argument fixes the title, so page titles are then ignored.
                if (title != null && !view.getUrl().contains(title)) {
                    if (getToolBar() != null && TextUtils.isEmpty(mTitle)) {
                        getToolBar().setTitle(title);
                    }
                }
            }
        });
    }

    private void setWebClient() {
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, appendUrl(url));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissDialog();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, appendUrl(url), favicon);
                // The same LoadingDialog instance is reused for every page. It is removed first if
                // still attached, because adding a fragment that is already added throws.
                if (dialogLayout.isAdded()) {
                    getChildFragmentManager().beginTransaction().remove(dialogLayout).commit();
                }
                DialogUtils.showDialog(getChildFragmentManager(), dialogLayout);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is checked for attestation parameters. On failure the action is
                // hidden. On success the ids go to the view model, which may then update
                // attestationState and trigger initAction.
                GxCodeHelper.getAttestationParameter(url, new GxCodeHelper.AttestationCallback() {
                    @Override
                    public void onFail() {
                        getToolBar().setActionVisible(View.GONE);
                    }

                    @Override
                    public void onSuccess(String entityId, String uni) {
                        viewModel.entityId.setValue(entityId);
                        viewModel.uni.setValue(uni);
                        viewModel.checkReleaseDeclare();
                    }
                });
                try {
                    // Non-web schemes are handed to another app. If no app can open them, the
                    // exception is swallowed, and returning true still stops the WebView from
                    // loading them.
                    if (!url.startsWith("http") && !url.startsWith("https")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return true;
                }
                // Web URLs are loaded by the fragment itself, so each one gets the app tag and is
                // remembered for reloads.
                newAddressUrl = appendUrl(url);
                if (binding != null) {
                    binding.webView.loadUrl(newAddressUrl);
                }
                return true;
            }
        });
    }


    @Override
    public void initData() {
        super.initData();

        Bundle arguments = getArguments();

        String url = arguments.getString("KEY_URL", "");
        state = arguments.getInt("KEY_WEB_STATE", 0);
        // The view model receives the URL exactly as passed, before any scheme prefix or app tag
        // is added.
        viewModel.startUrl.setValue(url);

        dialogLayout = new LoadingDialog();
        if (!url.startsWith("http") && !url.startsWith("https")) {
            url = "http://" + url;
        }
        mTitle = "";
        mTitle = arguments.getString("KEY_TITLE");


        if (!TextUtils.isEmpty(url)) {
            url = appendUrl(url);
        }
        binding.webView.loadUrl(url);

        if (!TextUtils.isEmpty(mTitle)) {
            getToolBar().setTitle(mTitle);
        }

        // The notice layout is shown for any page outside the portal host; a maskVisible change
        // hides it again.
        if (!isOfficial(url)) {
            binding.noticeLayout.setVisibility(View.VISIBLE);
        }

        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The settings and clients are applied right after loadUrl is called, on the same call.
        initWebViewSetting(binding.webView);
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Any change of maskVisible, which showMaskCommand sets to true, hides the notice.
        viewModel.maskVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.noticeLayout.setVisibility(View.GONE);
            }
        });
        // checkReleaseDeclare flips refreshTrigger on every result. Because an observable only
        // notifies when its value changes, flipping rather than setting ensures this callback runs
        // each time.
        viewModel.refreshTrigger.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                initAction();
            }
        });
    }

    private void initAction() {
        // States 0 and -5 leave the action untouched. For any other state the action is hidden
        // when state is WEB_RIGHT_HIDE, and otherwise shown with a handler that runs
        // attestationCommand.
        if (0 != viewModel.attestationState.get() & -5 != viewModel.attestationState.get()) {
            if(WEB_RIGHT_HIDE == state){
                getToolBar().setActionVisible(View.GONE);
            }else {
                getToolBar().setActionText(R.string.txt_web_attestation_right_name)
                        .setActionVisible(View.VISIBLE).setActionTextColor(R.color.web_attestation_action_color)
                        .setOnActionClickListener(v -> viewModel.attestationCommand.execute());
            }
        }
    }


    @Override
    public boolean onBackPressed() {
        // While the page has history, back navigates within the WebView, hides the action and
        // clears all cookies instead of leaving the fragment.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            getToolBar().setActionVisible(View.GONE);
            // A CookieSyncManager instance is created before CookieManager is used, which older
            // WebView versions require.
            CookieSyncManager.createInstance(getContext());
            CookieManager.getInstance().removeAllCookie();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    protected void registerEventBus() {
        super.registerEventBus();
        EventBusUtils.register(this);
    }

    /**
     * Delivered on the main thread. The action is hidden until the reloaded page yields a new
     * state through shouldOverrideUrlLoading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompanyStateEvent(CompanyStateEvent e) {
        if (null != viewModel) {
            getToolBar().setActionVisible(View.GONE);
            binding.webView.loadUrl(newAddressUrl);
        }
    }

    @Override
    protected void removeEventBus() {
        EventBusUtils.unregister(this);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_webview_attestation;
    }

    @Override
    public int initVariableId() {
        return 5;
    }

}
