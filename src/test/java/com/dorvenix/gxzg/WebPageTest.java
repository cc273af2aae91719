/*
 * Exercises WebViewFragment and WebViewX5Fragment inside a ContainerActivity under Robolectric.
 * The web view's shadow supplies the last loaded address, the last evaluated script, the page
 * clients and the "h5_android" interface. A local backend is started before each test, so the
 * app's own pages have a real base address. The tests call the bridge's methods directly, as a
 * page's script would. A page's current address decides whether bridge calls act: app pages and
 * pages under the portal address get answers, other sites do not. Results are read from started
 * intents, finishing state, dialogs found through nested fragment managers, and the clipboard.
 */
package com.dorvenix.gxzg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.dorvenix.gxzg.backend.BackendServer;
import com.dorvenix.gxzg.base.ContainerActivity;
import com.dorvenix.gxzg.module.webview.GxmCodeActivity;
import com.dorvenix.gxzg.module.webview.WebViewFragment;
import com.dorvenix.gxzg.module.webview.WebViewX5Fragment;
import com.dorvenix.gxzg.ui.dialog.ConfirmDialog;
import com.dorvenix.gxzg.ui.dialog.ShareDialog;
import com.dorvenix.repository.model.WeChatEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApStatusManager;

/**
 * The in-app web pages: the app's own pages served by the backend, outside pages, the links a
 * page follows, and the "h5_android" bridge the pages call.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.startBackend();
        ApStatusManager.getInstance().setApStatus(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void eachAppPageLoadsItsBackendAddressUnderItsTitle() {
        // Each row holds a KEY_TYPE, its path under the backend address and its title resource.
        // App pages load with "?app=1" appended, under a fixed title, with the progress bar gone.
        Object[][] pages = {
                {1, "webapp/feedback", R.string.hint_feedback_title},
                {2, "webapp/about", R.string.hint_about_title},
                {3, "webapp/agreement", R.string.hint_userguide_agreement_title},
                {4, "webapp/privacy", R.string.hint_userguide_privacy_title}};
        for (Object[] page : pages) {
            Bundle args = new Bundle();
            args.putInt("KEY_TYPE", (Integer) page[0]);
            Activity web = open(args);
            assertEquals(backend.baseUrl() + page[1] + "?app=1", shadowOf(webView(web)).getLastLoadedUrl());
            assertEquals(web.getString((Integer) page[2]), title(web));
            assertEquals(View.GONE, web.findViewById(R.id.progressView).getVisibility());
        }
    }

    @Test
    public void anOutsidePageKeepsItsAddressAndTitleAndShowsProgress() {
        // Given KEY_URL and KEY_TITLE, the address loads unchanged, with no app parameter, under
        // the given title, and with the progress bar shown.
        Bundle args = new Bundle();
        args.putString("KEY_URL", "https://m.portal.example/enter");
        args.putString("KEY_TITLE", "企业认证");
        Activity web = open(args);
        assertEquals("https://m.portal.example/enter", shadowOf(webView(web)).getLastLoadedUrl());
        assertEquals("企业认证", title(web));
        assertEquals(View.VISIBLE, web.findViewById(R.id.progressView).getVisibility());
    }

    @Test
    public void linksLoadInPlaceOtherAppsAskFirstAndBackGoesBackInThePage() throws Exception {
        Bundle args = new Bundle();
        args.putInt("KEY_TYPE", 2);
        Activity web = open(args);
        WebView view = webView(web);
        String link = backend.baseUrl() + "webapp/agreement";
        // A link is handled inside the page: shouldOverrideUrlLoading returns true and loads the
        // link with "?app=1" appended.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link));
        assertEquals(link + "?app=1", shadowOf(view).getLastLoadedUrl());
        // Two history entries let the first back press go back inside the web view.
        shadowOf(view).pushEntryToHistory(backend.baseUrl() + "webapp/about?app=1");
        shadowOf(view).pushEntryToHistory(link + "?app=1");

        // An address with another app's scheme is not loaded; a ConfirmDialog is shown first.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "weixin://dl/chat");
        AppDriver.waitUntil(() -> findDialog(((FragmentActivity) web).getSupportFragmentManager().getFragments(),
                ConfirmDialog.class) != null, 3000);

        // The first back press makes one goBack call and leaves the activity open; the second
        // press finishes it.
        web.onBackPressed();
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertTrue(!web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void theBridgeOpensNewTabsTheGxCodeImageAndCloseOnFeedback() throws Exception {
        Bundle args = new Bundle();
        args.putInt("KEY_TYPE", 1);
        Activity web = open(args);
        WebViewFragment.JsBridge bridge = (WebViewFragment.JsBridge) shadowOf(webView(web)).getJavascriptInterface("h5_android");

        // A call without an action is ignored. The following openNewTab starts a new
        // WebViewFragment page for the given address.
        bridge.NWJSCallNativeApp("{\"data\":{}}");
        bridge.NWJSCallNativeApp("{\"action\":\"openNewTab\",\"data\":{\"url\":\"https://m.portal.example/a\"}}");
        // The start is awaited with peekNextStartedActivity, which leaves the intent queued, and
        // is then taken with getNextStartedActivity.
        AppDriver.waitUntil(() -> shadowOf(web).peekNextStartedActivity() != null, 3000);
        Intent tab = shadowOf(web).getNextStartedActivity();
        assertEquals(WebViewFragment.class.getName(), tab.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        assertEquals("https://m.portal.example/a", tab.getBundleExtra(ContainerActivity.BUNDLE).getString("KEY_URL"));

        String image = backend.baseUrl() + "mine/img/qr_applet.png";
        // showGXCodeImage starts GxmCodeActivity. Building that activity from the same intent and
        // waiting for its content layout checks that the intent carries what the activity needs.
        bridge.NWJSCallNativeApp("{\"action\":\"showGXCodeImage\",\"data\":{\"type\":3,\"GXCodeUrl\":\"" + image + "\"}}");
        AppDriver.waitUntil(() -> shadowOf(web).peekNextStartedActivity() != null, 3000);
        Intent gx = shadowOf(web).getNextStartedActivity();
        assertEquals(GxmCodeActivity.class.getName(), gx.getComponent().getClassName());
        Activity code = Robolectric.buildActivity(GxmCodeActivity.class, gx).setup().get();
        AppDriver.waitUntil(() -> code.findViewById(R.id.contentLayout).getVisibility() == View.VISIBLE, 3000);

        // feedback() closes the page that made the call.
        bridge.feedback();
        AppDriver.waitUntil(web::isFinishing, 3000);
    }

    @Test
    public void theBridgeAnswersOnlyTheAppsOwnPages() throws Exception {
        Bundle args = new Bundle();
        args.putString("KEY_URL", "https://m.portal.example/a");
        Activity web = open(args);
        WebViewFragment.JsBridge bridge = (WebViewFragment.JsBridge) shadowOf(webView(web)).getJavascriptInterface("h5_android");
        // On an outside address the same calls do nothing. Idling the main looper runs anything
        // they might have posted before the negative checks.
        bridge.NWJSCallNativeApp("{\"action\":\"openNewTab\",\"data\":{\"url\":\"https://m.portal.example/b\"}}");
        bridge.feedback();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNull(shadowOf(web).peekNextStartedActivity());
        assertTrue(!web.isFinishing());
    }

    @Test
    public void theX5BridgeAnswersThePortalsPagesButNotTheSitesTheyLeadTo() throws Exception {
        Bundle args = new Bundle();
        // The detail address names the company's own site in officialUrl. The X5 view wraps a
        // platform WebView, reached by descending through first children, and the bridge is
        // registered on that inner view.
        args.putString("KEY_URL", "https://m.portal.example/detail/web?officialUrl=www.changbai-water.example&companyId=1001&app=1");
        Intent site = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.NAME_FRAGMENT, WebViewX5Fragment.class.getName())
                .putExtra(ContainerActivity.BUNDLE, args);
        Activity x5 = Robolectric.buildActivity(ContainerActivity.class, site).setup().get();
        com.tencent.smtt.sdk.WebView page = x5.findViewById(R.id.webView);
        View inner = page;
        while (!(inner instanceof WebView)) {
            inner = ((android.view.ViewGroup) inner).getChildAt(0);
        }
        WebViewX5Fragment.JsBridge bridge = (WebViewX5Fragment.JsBridge) shadowOf((WebView) inner).getJavascriptInterface("h5_android");
        String openTab = "{\"action\":\"openNewTab\",\"data\":{\"url\":\"https://m.portal.example/b\"}}";
        bridge.NWJSCallNativeApp(openTab);
        AppDriver.waitUntil(() -> shadowOf(x5).peekNextStartedActivity() != null, 3000);
        assertEquals("https://m.portal.example/b", shadowOf(x5).getNextStartedActivity().getBundleExtra(ContainerActivity.BUNDLE).getString("KEY_URL"));

        // Once the view has moved on to the company's site, openNewTab and feedback are ignored;
        // back on the portal address, feedback closes the page.
        page.loadUrl("http://www.changbai-water.example");
        bridge.NWJSCallNativeApp(openTab);
        bridge.feedback();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNull(shadowOf(x5).peekNextStartedActivity());
        assertTrue(!x5.isFinishing());

        page.loadUrl(args.getString("KEY_URL"));
        bridge.feedback();
        AppDriver.waitUntil(x5::isFinishing, 3000);
    }

    @Test
    public void aWeChatProfileReachesThePageAsItsText() {
        Bundle args = new Bundle();
        args.putInt("KEY_TYPE", 2);
        Activity web = open(args);
        WeChatEntity info = new WeChatEntity();
        WeChatEntity.WxInfoBean wx = new WeChatEntity.WxInfoBean();
        // The nickname holds a quote and a backslash to test escaping. Setting wechatInfo makes
        // the fragment call getAppWeChatUserInfo with the profile as a JSON string literal, so the
        // test unwraps it twice, first the literal and then the object, and compares the nickname.
        wx.setNickname("O'Neil \\ 小王");
        info.setWx_info(wx);
        // findDialog is a general fragment search; here it reaches the WebViewFragment to set its
        // viewModel's value.
        findDialog(((FragmentActivity) web).getSupportFragmentManager().getFragments(), WebViewFragment.class)
                .viewModel.wechatInfo.set(info);
        String script = shadowOf(webView(web)).getLastEvaluatedJavascript();
        assertTrue(script.startsWith("getAppWeChatUserInfo(") && script.endsWith(")"));
        String text = (String) JSON.parse(script.substring("getAppWeChatUserInfo(".length(), script.length() - 1));
        assertEquals("O'Neil \\ 小王", JSON.parseObject(text, WeChatEntity.class).getWx_info().getNickname());
    }

    @Test
    public void anAppLinkToAProductOpensTheProduct() {
        Bundle args = new Bundle();
        // An address with the app's scheme and a product path opens the product page with id 1001
        // straight away and finishes the web page.
        args.putString("KEY_URL", "https://m.portal.example/code?scheme=gxwapp&c=1/product/1001");
        Activity web = open(args);
        Intent product = shadowOf(web).getNextStartedActivity();
        assertEquals("1001", product.getBundleExtra(ContainerActivity.BUNDLE).getString("KEY_ID"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void aNewsPageSharesItsTitleAndLink() throws Exception {
        String link = backend.baseUrl() + "webapp/news?id=20240601000123";
        Bundle args = new Bundle();
        args.putString("KEY_URL", link);
        Activity web = open(args);
        WebView view = webView(web);
        // The page starts at the link with "&app=1" appended. Copying the share link must still
        // give the link without that parameter, with the received title as the clip's label.
        shadowOf(view).getWebViewClient().onPageStarted(view, link + "&app=1", null);
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "商品条码使用指南发布");
        web.findViewById(R.id.toolbar_right_img).performClick();
        AppDriver.waitUntil(() -> findDialog(((FragmentActivity) web).getSupportFragmentManager().getFragments(),
                ShareDialog.class) != null, 3000);
        ShareDialog share = findDialog(((FragmentActivity) web).getSupportFragmentManager().getFragments(), ShareDialog.class);
        share.getDialog().findViewById(R.id.shareCopyLink).performClick();
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("商品条码使用指南发布", clipboard.getPrimaryClip().getDescription().getLabel().toString());
    }

    private static Activity open(Bundle args) {
        // Always hosts WebViewFragment; the arguments alone choose an app page or an outside
        // address.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.NAME_FRAGMENT, WebViewFragment.class.getName())
                .putExtra(ContainerActivity.BUNDLE, args);
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    private static WebView webView(Activity web) {
        WebView view = web.findViewById(R.id.webView);
        assertNotNull(view);
        return view;
    }

    private static String title(Activity web) {
        return ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /**
     * Searches depth first, through the child managers of added fragments only, and returns the
     * first instance of the type. Unlike SearchTest.fragment, it walks the given list directly,
     * not a copy.
     */
    private static <T> T findDialog(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T found = f.isAdded() ? findDialog(f.getChildFragmentManager().getFragments(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
