/*
 * Robolectric tests that drive the home feed, the news list, the product detail page and the
 * message list against the backend returned by AppDriver.startBackend, which is started before
 * each test and stopped after it. Each test builds a real activity: either MainActivity, or a
 * ContainerActivity that is told which fragment to host by a name extra and an optional argument
 * Bundle. It then clicks views and checks the Intent the app started next. The helpers row and
 * find locate a list row by the exact text one of its visible TextViews shows. next takes started
 * intents off the shared Application's queue one at a time. login stores a session obtained by a
 * direct HTTP call, so the message screens see a signed-in user.
 */
package com.dorvenix.gxzg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.dorvenix.gxzg.backend.BackendServer;
import com.dorvenix.gxzg.base.ContainerActivity;
import com.dorvenix.gxzg.module.comment.release.ReleaseCommentFragment;
import com.dorvenix.gxzg.module.home.HomePageFragment;
import com.dorvenix.gxzg.module.home.NewsListFragment;
import com.dorvenix.gxzg.module.main.MainActivity;
import com.dorvenix.gxzg.module.message.MessageFragment;
import com.dorvenix.gxzg.module.product.detail.ProductDetailFragment;
import com.dorvenix.gxzg.module.scan.NoResultFragment;
import com.dorvenix.gxzg.module.search.SearchFragment;
import com.dorvenix.gxzg.module.search.companyaddress.CompanyAddressFragment;
import com.dorvenix.gxzg.module.webview.WebViewFragment;
import com.dorvenix.repository.model.ScanHistoryEntity;
import com.dorvenix.repository.model.UserEntity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ApStatusManager;
import unnamed.UserSession;

/**
 * The home tab (feed, news list), the product detail page with its tabs, and the messages, against
 * the backend replacement. A tall screen lets every row of a list be laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class HomeProductTest {
    /**
     * Set in setUp and stopped in tearDown. A test that stops it itself also sets it to null, so
     * tearDown does not stop it a second time.
     */
    private BackendServer backend;
    /**
     * The Robolectric Application. Its shadow holds the storage permission granted in home and the
     * queue of started activities that next reads.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.startBackend();
        app = RuntimeEnvironment.getApplication();
        // ApStatusManager is a singleton and outlives a single test, so every test sets its status
        // back to 0 before it runs.
        ApStatusManager.getInstance().setApStatus(0);
    }

    @After
    public void tearDown() {
        // Null only when the test has already stopped the backend itself.
        if (backend != null) {
            backend.stop();
        }
    }

    // ------------------------------------------------------------------ home

    private MainActivity home() throws Exception {
        // Granted before the activity is built, so MainActivity finds the permission already held.
        // MainTabsTest shows that without the grant a PermissionHelper fragment is added to
        // request it.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Returns only once the fragment in R.id.fl is the home fragment, so callers can look up
        // home views straight away.
        AppDriver.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl) instanceof HomePageFragment, 5000);
        return main;
    }

    @Test
    public void homeTabShowsTheFeedAndItsRowsOpenTheirPages() throws Exception {
        MainActivity main = home();
        View root = main.getWindow().getDecorView();
        // The feed rows arrive from the backend after the page is built, so the test waits for one
        // known title before it reads all the texts.
        AppDriver.waitUntil(() -> AppDriver.texts(root).contains("商品条码使用指南发布"), 10000);
        List<String> texts = AppDriver.texts(root);
        // texts.toString() is the failure message, so a failing run prints every text on the
        // screen.
        assertTrue(texts.toString(), texts.contains("扫码溯源的三个小技巧"));
        assertFalse(texts.contains("企业官网认证说明"));
        assertTrue(texts.contains("矿泉水"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.banner).getVisibility());

        // A feed row opens a WebViewFragment inside a ContainerActivity. The fragment name is read
        // from the intent, and the type and URL are read from its argument Bundle.
        row(root, "食品生产许可查询上线").performClick();
        Intent page = next();
        assertEquals(WebViewFragment.class.getName(), page.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        assertEquals(5, args(page).getInt("KEY_TYPE"));
        // The expected URL is built on backend.baseUrl(), so it follows whatever address the
        // backend has in this run.
        assertEquals(backend.baseUrl() + "webapp/news?id=2", args(page).getString("KEY_URL"));

        // The footer row is found by the text its string resource gives, not by a literal.
        row(root, main.getString(R.string.hp_news_footer)).performClick();
        assertEquals(NewsListFragment.class.getName(), next().getStringExtra(ContainerActivity.NAME_FRAGMENT));

        root.findViewById(R.id.searchProduct).performClick();
        page = next();
        assertEquals(SearchFragment.class.getName(), page.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        // The search box starts SearchFragment with index 2 in its arguments.
        assertEquals(2, args(page).getInt("KEY_SEARCH_INDEX"));
    }

    @Test
    public void pullToRefreshStopsSpinningAlsoWhenTheBackendIsGone() throws Exception {
        MainActivity main = home();
        View root = main.getWindow().getDecorView();
        AppDriver.waitUntil(() -> AppDriver.texts(root).contains("商品条码使用指南发布"), 10000);
        SwipeRefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        // The backend is stopped before the refresh, so the reload request can only fail. Setting
        // the field to null keeps tearDown from stopping it again.
        backend.stop();
        backend = null;
        // The spinner is turned on by hand, because calling the listener directly does not show it
        // the way a real pull does.
        refresh.setRefreshing(true);
        // the user's pull calls the listener the fragment set
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // Passes only if the failed request still turns the spinner off.
        AppDriver.waitUntil(() -> !refresh.isRefreshing(), 15000);
        // The rows loaded before the failure must still be on screen.
        assertTrue(AppDriver.texts(root).contains("商品条码使用指南发布"));
    }

    @Test
    public void newsListShowsAllNewsAndOpensOne() throws Exception {
        // NewsListFragment is hosted with no argument Bundle.
        Activity news = open(NewsListFragment.class.getName(), null);
        View root = news.getWindow().getDecorView();
        AppDriver.waitUntil(() -> AppDriver.texts(root).contains("社会组织信息公开"), 10000);
        List<String> texts = AppDriver.texts(root);
        assertTrue(texts.contains(news.getString(R.string.title_news_List)));
        assertTrue(texts.contains("商品条码使用指南发布"));
        assertFalse(texts.contains("新品溯源季"));
        // Rows of this list also open WebViewFragment, with the news URL built on the backend base
        // URL.
        row(root, "社会组织信息公开").performClick();
        Intent page = next();
        assertEquals(WebViewFragment.class.getName(), page.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        assertEquals(backend.baseUrl() + "webapp/news?id=7", args(page).getString("KEY_URL"));
    }

    // ------------------------------------------------------------------ product

    private Activity product(String id, String barCode) throws Exception {
        // The detail page takes an id, a bar code and a bar code type. The tests pass an empty
        // string for whichever of id and bar code they leave out.
        Bundle args = new Bundle();
        args.putString("KEY_ID", id);
        args.putString("KEY_BAR_CODE", barCode);
        args.putString("KEY_BAR_TYPE", "EAN_13");
        return open(ProductDetailFragment.class.getName(), args);
    }

    @Test
    public void productDetailShowsTheProductItsTabsAndKeepsTheScan() throws Exception {
        // Looked up by bar code only.
        Activity detail = product("", "6954767412344");
        View root = detail.getWindow().getDecorView();
        AppDriver.waitUntil(() -> AppDriver.texts(root).contains("长白山"), 10000);
        List<String> texts = AppDriver.texts(root);
        assertTrue(texts.toString(), texts.contains("天然矿泉水 550ml"));
        assertEquals("￥2.00", ((TextView) root.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals(detail.getString(R.string.txt_item_product_sale), ((TextView) root.findViewById(R.id.tvAscription)).getText().toString());
        assertTrue(texts.contains("吉林省白山市泉水路1号"));
        // The text returned by CompanyTest.shared must begin with the product name, the company
        // and the bar code, each on its own line.
        assertTrue(CompanyTest.shared(detail).startsWith("天然矿泉水 550ml\n长白山泉水有限公司\n6954767412344"));

        ViewPager pager = root.findViewById(R.id.viewPager);
        // Three tabs. The title of the third is read from the adapter before that tab is ever
        // shown.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("资质证书", pager.getAdapter().getPageTitle(2).toString());
        pager.setCurrentItem(1);
        AppDriver.waitUntil(() -> AppDriver.texts(root).contains("多级过滤，无菌灌装。"), 10000);
        pager.setCurrentItem(2);
        // certificates counts views with id ivCertificate anywhere under the pager, so 2 means
        // both certificate pictures have been laid out.
        AppDriver.waitUntil(() -> certificates(pager) == 2, 10000);

        // a logged-out user's scan is kept on the device
        AppDriver.waitUntil(() -> !LitePal.limit(10).find(ScanHistoryEntity.class).isEmpty(), 5000);
        // LitePal reads the app's local database. The first of up to ten stored scans must carry
        // the scanned bar code.
        assertEquals("6954767412344", LitePal.limit(10).find(ScanHistoryEntity.class).get(0).getBarCode());
    }

    @Test
    public void buyDialogListsThePhonesOrOpensTheShopDirectly() throws Exception {
        // Opened by id with an empty bar code. The price view exists before the data arrives, so a
        // non-empty price text is used as the sign that the product has loaded.
        Activity detail = product("1005", "");
        View root = detail.getWindow().getDecorView();
        AppDriver.waitUntil(() -> ((TextView) root.findViewById(R.id.tvPrice)).getText().length() > 0, 10000);
        root.findViewById(R.id.tvBuy).performClick();
        // The buy button shows an AlertDialog; ShadowDialog.getLatestDialog returns it once shown.
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null, 3000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView phone2 = dialog.findViewById(R.id.toBuyPhone2);
        assertEquals("010-12345678", phone2.getText().toString());
        // For this product the dialog's third row is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.llBuy3).getVisibility());
        // Tapping a number starts ACTION_DIAL with a tel: URI, not a direct call.
        phone2.performClick();
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-12345678", dial.getData().toString());

        // no phone but a shop link: the shop opens at once
        Activity other = product("1001", "");
        View otherRoot = other.getWindow().getDecorView();
        AppDriver.waitUntil(() -> ((TextView) otherRoot.findViewById(R.id.tvPrice)).getText().length() > 0, 10000);
        otherRoot.findViewById(R.id.tvBuy).performClick();
        // No dialog is shown here. The shop page is the very next started activity.
        Intent shop = next();
        assertEquals(WebViewFragment.class.getName(), shop.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        assertEquals(backend.baseUrl() + "hp/page/buy1001.html", args(shop).getString("KEY_URL"));
    }

    @Test
    public void unknownBarCodeLeadsToNoResultAndAWithdrawnOneSaysNoProduct() throws Exception {
        // An unknown bar code makes the detail page start NoResultFragment and finish itself, so
        // the page never shows a product.
        Activity detail = product("", "6900000000021");
        Intent page = next();
        assertEquals(NoResultFragment.class.getName(), page.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        assertEquals("6900000000021", args(page).getString("oneCode"));
        // The backend response is passed on as a JSON string. Only its genre field is parsed here.
        assertEquals(3, JSON.parseObject(args(page).getString("response")).getIntValue("genre"));
        assertTrue(detail.isFinishing());

        // This bar code does not leave the page. The page stays open and shows the no-product text
        // from resources.
        Activity withdrawn = product("", "6900000000014");
        View root = withdrawn.getWindow().getDecorView();
        String noProduct = withdrawn.getString(R.string.txt_empty_error_product_detail_no_product);
        AppDriver.waitUntil(() -> AppDriver.texts(root).contains(noProduct), 10000);
        assertFalse(withdrawn.isFinishing());
    }

    @Test
    public void companyOnTheProductPageOpensTheCompany() throws Exception {
        Activity detail = product("1001", "");
        View root = detail.getWindow().getDecorView();
        AppDriver.waitUntil(() -> ((TextView) root.findViewById(R.id.tvPrice)).getText().length() > 0, 10000);
        ViewPager pager = root.findViewById(R.id.viewPager);
        // For product 1001 the third tab carries a dealer title, formatted from the string
        // resource with "3".
        assertEquals(detail.getString(R.string.txt_product_detail_dealer_count, "3"), pager.getAdapter().getPageTitle(2).toString());
        pager.setCurrentItem(2);
        AppDriver.waitUntil(() -> AppDriver.texts(root).contains("呼和浩特乳品批发部"), 10000);
        // layoutCompany opens the company page keyed by the company id 1005, not by the product id
        // 1001.
        root.findViewById(R.id.layoutCompany).performClick();
        Intent page = next();
        assertEquals(CompanyAddressFragment.class.getName(), page.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        assertEquals("1005", args(page).getString("KEY_COMPANY_ADDRESS"));
        // assertCompanyLoads builds that intent into a ContainerActivity and waits for the company
        // name.
        assertCompanyLoads(page, "华北乳业有限公司");
    }

    // ------------------------------------------------------------------ messages

    @Test
    public void messagesListTheUsersMessagesAndOpenWhatTheyAreAbout() throws Exception {
        // Logs in over HTTP before the page is built, so the message page loads this user's
        // messages.
        login("13800138000", "abc12345");
        Activity messages = open(MessageFragment.class.getName(), null);
        View root = messages.getWindow().getDecorView();
        AppDriver.waitUntil(() -> AppDriver.texts(root).contains("点评已失效"), 10000);
        assertTrue(AppDriver.texts(root).contains("企业回复了您的点评"));

        // Rows open different targets: this one opens a company page, the next opens product
        // detail by id, and the one after opens product detail by bar code.
        row(root, "企业回复了您的点评").performClick();
        Intent page = next();
        assertEquals(CompanyAddressFragment.class.getName(), page.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        assertEquals("1004", args(page).getString("KEY_COMPANY_ADDRESS"));
        assertCompanyLoads(page, "长白山泉水有限公司");

        row(root, "您关注的产品有新动态").performClick();
        page = next();
        assertEquals(ProductDetailFragment.class.getName(), page.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        assertEquals("1001", args(page).getString("KEY_ID"));

        row(root, "扫码结果更新").performClick();
        page = next();
        assertEquals("6923450656181", args(page).getString("KEY_BAR_CODE"));

        row(root, "点评已失效").performClick();
        // An always-true condition, used only to pass through AppDriver.waitUntil once before the
        // toast is read.
        AppDriver.waitUntil(() -> true, 100);
        assertEquals(messages.getString(R.string.toast_message_invalid_status_error), ShadowToast.getTextOfLatestToast());
        // An invalid message only shows a toast. The started-activity queue must stay empty.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The tvComment button inside the row starts the release-comment page, which is a
        // different target from the one the row click opens.
        row(root, "企业回复了您的点评").findViewById(R.id.tvComment).performClick();
        page = next();
        assertEquals(ReleaseCommentFragment.class.getName(), page.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        assertEquals("1004", args(page).getString("KEY_RELEASE_COMMENT_OBJECT_ID"));
    }

    @Test
    public void messagesOfALoggedOutUserAskForLogin() throws Exception {
        // No login is done, so the page shows a login toast and none of the messages.
        Activity messages = open(MessageFragment.class.getName(), null);
        AppDriver.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(AppDriver.texts(messages.getWindow().getDecorView()).contains("企业回复了您的点评"));
    }

    // ------------------------------------------------------------------ helpers

    /** The company page the intent opens shows the company. */
    private static void assertCompanyLoads(Intent page, String name) throws Exception {
        // Builds the company page from the exact intent the app started, so the arguments the app
        // chose are the ones that get tested.
        Activity company = Robolectric.buildActivity(ContainerActivity.class, page).setup().get();
        TextView title = company.findViewById(R.id.tvCompanyName);
        AppDriver.waitUntil(() -> name.equals(title.getText().toString()), 10000);
    }

    /**
     * Builds a ContainerActivity through its full lifecycle. The fragment is named by class name,
     * and args are put under ContainerActivity.BUNDLE only when non-null.
     */
    private Activity open(String fragment, Bundle args) {
        Intent intent = new Intent(app, ContainerActivity.class).putExtra(ContainerActivity.NAME_FRAGMENT, fragment);
        if (args != null) {
            intent.putExtra(ContainerActivity.BUNDLE, args);
        }
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    /** The page the app started next (waits for it). */
    private Intent next() throws Exception {
        // The one-element array lets the lambda hand back the intent it took.
        // getNextStartedActivity removes that intent from the queue, so each call consumes one
        // page and the following call sees the next one.
        Intent[] found = new Intent[1];
        AppDriver.waitUntil(() -> (found[0] = shadowOf(app).getNextStartedActivity()) != null, 10000);
        return found[0];
    }

    private static Bundle args(Intent page) {
        // Null when the page was started without an argument Bundle.
        return page.getBundleExtra(ContainerActivity.BUNDLE);
    }

    /** The list row that shows the text. */
    private static View row(View root, String text) {
        View view = find(root, text);
        // Fails with the text itself as the message when no visible TextView shows it.
        assertNotNull(text, view);
        // Climbs from the matched TextView to the view whose parent is the RecyclerView, which is
        // the whole row. The text must therefore sit inside a RecyclerView.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View view, String text) {
        // A hidden or gone view is skipped together with its whole subtree, so text in a tab that
        // is not shown cannot match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must be equal; a partial match is not enough.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth first in child order, so the first matching view in layout order wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The certificate pictures the certificate tab shows. */
    private static int certificates(View view) {
        // Counts this view as well as every descendant with that id.
        int count = view.getId() == R.id.ivCertificate ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += certificates(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }

    /** Logs the user in at the backend and keeps the session the way the app does. */
    private void login(String phone, String password) throws Exception {
        // Posts the credentials straight to the backend's login endpoint, skipping the login
        // screens.
        HttpURLConnection http = (HttpURLConnection) new URL(backend.baseUrl() + "appV1/User/PwdLogin").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            // The values are not URL-encoded, so the phone and password passed here contain only
            // letters and digits.
            out.write(("username=" + phone + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        String reply;
        try (InputStream in = http.getInputStream()) {
            reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The user object sits under "data" in the JSON reply. It must carry a pssid before it is
        // stored.
        UserEntity user = JSON.parseObject(reply).getJSONObject("data").toJavaObject(UserEntity.class);
        assertNotNull(user.getPssid());
        UserSession.saveUser(user);
    }
}
