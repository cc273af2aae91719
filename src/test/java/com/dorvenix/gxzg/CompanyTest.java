/*
 * Exercises the company page hosted in ContainerActivity, and the dealer list, against a
 * BackendServer started for each test. Pages are built through open(), which keeps each
 * ActivityController so that tearDown can pause, stop and destroy them before the server stops;
 * company() fills in the page's id and hash arguments. Tests wait with AppDriver.waitUntil for
 * loaded text, then click views and check the next started intent, toasts, the clipboard, or
 * dialogs found in child fragment managers. Most view and intent lookups come from SearchTest's
 * static helpers. login() signs a user in straight at the backend, so the app's later requests
 * carry that session.
 */
package com.dorvenix.gxzg;

import static com.dorvenix.gxzg.SearchTest.args;
import static com.dorvenix.gxzg.SearchTest.find;
import static com.dorvenix.gxzg.SearchTest.fragment;
import static com.dorvenix.gxzg.SearchTest.next;
import static com.dorvenix.gxzg.SearchTest.row;
import static com.dorvenix.gxzg.SearchTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.dorvenix.gxzg.backend.BackendServer;
import com.dorvenix.gxzg.ui.dialog.more.MoreDialog;
import com.dorvenix.gxzg.base.ContainerActivity;
import com.dorvenix.gxzg.module.comment.release.ReleaseCommentFragment;
import com.dorvenix.gxzg.module.comment.releaselist.ReleaseListFragment;
import com.dorvenix.gxzg.module.company.DealerListFragment;
import com.dorvenix.gxzg.module.main.MainActivity;
import com.dorvenix.gxzg.module.product.detail.ProductDetailFragment;
import com.dorvenix.gxzg.module.search.companyaddress.CompanyAddressFragment;
import com.dorvenix.gxzg.module.search.companyaddress.endshare.EndShareFragment;
import com.dorvenix.gxzg.module.search.companyaddress.enterprisebg.EnterPriseBgFragment;
import com.dorvenix.gxzg.module.search.companyaddress.productbusiness.ProductBusinessFragment;
import com.dorvenix.gxzg.module.search.companyaddress.productbusiness.appproductlist2.AppProductList2Fragment;
import com.dorvenix.gxzg.module.user.sms.SmsLoginFragment;
import com.dorvenix.gxzg.module.webview.WebViewAttestationFragment;
import com.dorvenix.gxzg.module.webview.WebViewFragment;
import com.dorvenix.gxzg.module.webview.WebViewNotificationFragment;
import com.dorvenix.gxzg.ui.dialog.ActionSheetDialog;
import com.dorvenix.gxzg.ui.dialog.IntroductionDialog;
import com.dorvenix.gxzg.ui.dialog.ShareDialog;
import com.dorvenix.gxzg.ui.dialog.fav.FavDialog;
import com.dorvenix.repository.model.UserEntity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApStatusManager;
import unnamed.UserSession;

/**
 * The company page (head, certificates, record grids, products, the collect / comment bar) and the
 * dealer list, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class CompanyTest {
    private BackendServer backend;
    private Application app;
    /**
     * Every page opened through open() is kept here so that tearDown can take it through pause,
     * stop and destroy.
     */
    private final List<ActivityController<ContainerActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.startBackend();
        app = RuntimeEnvironment.getApplication();
        // Set on the shared ApStatusManager instance before every test, so no test inherits
        // another's status.
        ApStatusManager.getInstance().setApStatus(0);
    }

    @After
    public void tearDown() {
        // Pages are torn down in the order they were opened, before the server stops.
        for (ActivityController<ContainerActivity> page : opened) {
            page.pause().stop().destroy();
        }
        backend.stop();
    }

    @Test
    public void theCompanyPageShowsTheCompanyItsCertificatesAndRecords() throws Exception {
        // The page accepts hash "c1001" for company 1001. In aChangedCompanyAsksForANewSearch a
        // different hash leaves the page empty.
        Activity page = company("1001", "c1001");
        View root = page.getWindow().getDecorView();
        // Waits for a record-grid label, then reads every text on the window at once.
        AppDriver.waitUntil(() -> AppDriver.texts(root).contains("股东信息"), 10000);
        List<String> texts = AppDriver.texts(root);
        assertTrue(texts.toString(), texts.contains("杭州绿源食品有限公司"));
        assertTrue(texts.contains("王建国"));
        assertTrue(texts.contains("有机大米"));
        assertTrue(texts.contains("有机产品认证"));
        // The end date is formatted into the resource with two leading spaces, so the expected
        // string is built the same way.
        assertTrue(texts.contains(app.getString(R.string.txt_item_end_date, "  2024-05-20")));
        assertEquals("0571-88001001", text(page, R.id.tvPhone));
        assertEquals("service@lvyuan.example", text(page, R.id.tvEmail));
        // 评论(N) counts the stored comments on the company
        assertEquals(app.getString(R.string.txt_comment, "1"), text(page, R.id.tvComment));
        // Copying the share link puts the company name on the clipboard.
        assertEquals("杭州绿源食品有限公司", shared(page));

        // The shareholder cell opens a WebViewFragment on the backend's module URL for this
        // company.
        row(root, "股东信息").performClick();
        Intent next = next();
        assertEquals(WebViewFragment.class.getName(), next.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        assertEquals(backend.baseUrl() + "company/module?companyId=1001&module=investor", args(next).getString("KEY_URL"));
    }

    @Test
    public void judicialRecordsOpenTheRecordPageAndEmptyOnesStayShut() throws Exception {
        // With a null hash the page still loads; the other tests using companies 1002 and 1003
        // show the same.
        Activity page = company("1002", null);
        View records = view(page, EnterPriseBgFragment.class);
        ViewPager pager = records.findViewById(R.id.viewPager);
        AppDriver.waitUntil(() -> pager.getAdapter() != null, 10000);
        // The judicial records sit on the pager's second page.
        pager.setCurrentItem(1);
        AppDriver.waitUntil(() -> find(records, "经营异常") != null, 10000);

        // A record with nothing behind it starts no activity.
        row(records, "法院公告").performClick();
        AppDriver.waitUntil(() -> true, 100);
        assertNull(shadowOf(app).getNextStartedActivity());

        row(records, "经营异常").performClick();
        // A record with data opens a page that receives the module URL plus the company id, the
        // dimension name and the position that the records grid passes for it.
        Bundle args = args(next());
        assertEquals(backend.baseUrl() + "company/module?companyId=1002&module=abnoinfo", args.getString("KEY_URL"));
        assertEquals("1002", args.getString("KEY_COMPANY_ADDRESS"));
        assertEquals("abnoinfo", args.getString("KEY_COMPANY_ADDRESS_DIMENSION_NAME"));
        assertEquals(6, args.getInt("KEY_COMPANY_ADDRESS_DIMENSION_POSITION"));
    }

    @Test
    public void theProductTabListsTheCompanysProductsAndOpensThemAll() throws Exception {
        Activity page = company("1001", "c1001");
        AppDriver.waitUntil(() -> !text(page, R.id.tvCompanyName).isEmpty(), 10000);
        // The product tab shows ProductBusinessFragment, whose header includes the product count,
        // 3 for this company.
        page.findViewById(R.id.tvProductBusiness).performClick();
        View products = view(page, ProductBusinessFragment.class);
        AppDriver.waitUntil(() -> AppDriver.texts(products).contains("绿源鲜味酱油 500ml"), 10000);
        assertTrue(AppDriver.texts(products).contains(app.getString(R.string.txt_product, 3)));
        assertTrue(AppDriver.texts(products).contains("绿源有机大米 5kg"));

        // The app-product row starts AppProductList2Fragment. Its arguments are handed to a new
        // container so the full list can be checked.
        products.findViewById(R.id.layoutAppProduct).performClick();
        Intent all = next();
        assertEquals(AppProductList2Fragment.class.getName(), all.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        Activity list = open(AppProductList2Fragment.class.getName(), args(all));
        View root = list.getWindow().getDecorView();
        AppDriver.waitUntil(() -> AppDriver.texts(root).contains("绿源五谷杂粮 2kg"), 10000);
        assertTrue(AppDriver.texts(root).contains(app.getString(R.string.txt_app_product)));
        // A product row opens the product detail, with the product's id under KEY_ID.
        row(root, "绿源五谷杂粮 2kg").performClick();
        Intent detail = next();
        assertEquals(ProductDetailFragment.class.getName(), detail.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        assertEquals("20002", args(detail).getString("KEY_ID"));
    }

    @Test
    public void aCompanyWithoutContactsOrProductsSaysSo() throws Exception {
        Activity page = company("1003", null);
        AppDriver.waitUntil(() -> !text(page, R.id.tvCompanyName).isEmpty(), 10000);
        // Missing contacts show placeholder strings instead of empty text.
        assertEquals(app.getString(R.string.txt_phone_null), text(page, R.id.tvPhone));
        assertEquals(app.getString(R.string.txt_email_null), text(page, R.id.tvEmail));

        page.findViewById(R.id.tvProductBusiness).performClick();
        View products = view(page, ProductBusinessFragment.class);
        // With no products the empty layout is shown and the product layout is GONE. Tapping the
        // app-product row then starts nothing.
        AppDriver.waitUntil(() -> products.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.GONE, products.findViewById(R.id.productLayout).getVisibility());
        products.findViewById(R.id.layoutAppProduct).performClick();
        AppDriver.waitUntil(() -> true, 100);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aChangedCompanyAsksForANewSearch() throws Exception {
        Activity page = company("1001", "old-hash");
        // A hash that no longer matches produces a toast asking for a new search, and the name
        // stays empty.
        AppDriver.waitUntil(() -> "企业信息已更新，请重新搜索".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("", text(page, R.id.tvCompanyName));
    }

    @Test
    public void theHeadsLinksOpenTheIntroductionClaimFormAndWebsite() throws Exception {
        Activity page = company("1001", "c1001");
        AppDriver.waitUntil(() -> !text(page, R.id.tvCompanyName).isEmpty(), 10000);
        // The introduction opens as an IntroductionDialog in CompanyAddressFragment's child
        // manager, not the activity's manager, so it is looked up there.
        page.findViewById(R.id.tvIntroduction).performClick();
        FragmentManager fm = fragment(((FragmentActivity) page).getSupportFragmentManager(), CompanyAddressFragment.class)
                .getChildFragmentManager();
        AppDriver.waitUntil(() -> fragment(fm, IntroductionDialog.class) != null, 3000);
        assertTrue(AppDriver.texts(fragment(fm, IntroductionDialog.class).getDialog().getWindow().getDecorView()).toString()
                .contains("专注于绿色食品的研发"));

        // The claim form opens in a WebViewFragment on the backend's enter page for this company.
        page.findViewById(R.id.tvEnterForm).performClick();
        Intent next = next();
        assertEquals(WebViewFragment.class.getName(), next.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        assertEquals(backend.baseUrl() + "company/enter/1001.html", args(next).getString("KEY_URL"));

        // The site link opens WebViewNotificationFragment with the backend URL, and the company's
        // own domain separately under KEY_NOTIFICATION_URL.
        page.findViewById(R.id.tvLink).performClick();
        next = next();
        assertEquals(WebViewNotificationFragment.class.getName(), next.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        assertEquals(backend.baseUrl() + "company/site/1001.html", args(next).getString("KEY_URL"));
        assertEquals("www.lvyuan.example", args(next).getString("KEY_NOTIFICATION_URL"));
    }

    @Test
    public void aLoggedOutUserIsSentToLoginToCommentOrCollectButMayReadComments() throws Exception {
        Activity page = company("1001", "c1001");
        // tvComment shows its default label until the comment count arrives, so waiting for the
        // label to change means the page data has loaded.
        AppDriver.waitUntil(() -> !text(page, R.id.tvComment).equals(app.getString(R.string.txt_company_comment)), 10000);
        // Reading comments needs no login. It opens ReleaseListFragment for the company, as object
        // type "1".
        page.findViewById(R.id.tvComment).performClick();
        Intent comments = next();
        assertEquals(ReleaseListFragment.class.getName(), comments.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        assertEquals("1001", args(comments).getString("KEY_RELEASE_COMMENT_OBJECT_ID"));
        assertEquals("1", args(comments).getString("KEY_RELEASE_COMMENT_OBJECT_TYPE"));

        // Writing and collecting both send a guest to SmsLoginFragment, and the collect label
        // stays unchanged.
        page.findViewById(R.id.tvWriteComment).performClick();
        assertEquals(SmsLoginFragment.class.getName(), next().getStringExtra(ContainerActivity.NAME_FRAGMENT));
        page.findViewById(R.id.tvCollection).performClick();
        assertEquals(SmsLoginFragment.class.getName(), next().getStringExtra(ContainerActivity.NAME_FRAGMENT));
        assertEquals(app.getString(R.string.toast_please_login), ShadowToast.getTextOfLatestToast());
        assertEquals(app.getString(R.string.txt_collection), text(page, R.id.tvCollection));
    }

    @Test
    public void theTitleBarsMoreActionOpensTheMoreMenu() throws Exception {
        Activity page = company("1001", "c1001");
        AppDriver.waitUntil(() -> !text(page, R.id.tvComment).equals(app.getString(R.string.txt_company_comment)), 10000);
        // The more action belongs to the title bar and can appear after the page loads, so it is
        // waited for separately.
        AppDriver.waitUntil(() -> page.findViewById(R.id.action_more) != null, 3000);
        page.findViewById(R.id.action_more).performClick();
        FragmentManager children = SearchTest.fragment(((FragmentActivity) page).getSupportFragmentManager(),
                CompanyAddressFragment.class).getChildFragmentManager();
        // MoreDialog lives in CompanyAddressFragment's child manager. Its homepage entry starts
        // MainActivity.
        AppDriver.waitUntil(() -> SearchTest.fragment(children, MoreDialog.class) != null, 3000);
        View menu = SearchTest.fragment(children, MoreDialog.class).getDialog().getWindow().getDecorView();
        find(menu, app.getString(R.string.txt_more_homepage)).performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aSignedInUserWritesACommentWithPictures() throws Exception {
        // Signs in as the user the backend seeds, before the page is opened.
        login("13800138000", "abc12345");
        Activity page = company("1001", "c1001");
        AppDriver.waitUntil(() -> !text(page, R.id.tvComment).equals(app.getString(R.string.txt_company_comment)), 10000);
        page.findViewById(R.id.tvWriteComment).performClick();
        Intent write = next();
        assertEquals(ReleaseCommentFragment.class.getName(), write.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        // For a signed-in user the write link opens the comment form, built here from the started
        // intent's arguments.
        Activity writer = open(ReleaseCommentFragment.class.getName(), args(write));
        assertEquals(View.VISIBLE, view(writer, ReleaseCommentFragment.class).findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void collectingACompanyOffersAGroupAndCancellingAsksFirst() throws Exception {
        login("13800138000", "abc12345");
        // Company 1003 starts out uncollected for this user.
        Activity page = company("1003", null);
        AppDriver.waitUntil(() -> !text(page, R.id.tvComment).equals(app.getString(R.string.txt_company_comment)), 10000);
        AppDriver.waitUntil(() -> app.getString(R.string.txt_collection).equals(text(page, R.id.tvCollection)), 10000);
        // Collecting flips the label, then offers a FavDialog in EndShareFragment's child manager.
        page.findViewById(R.id.tvCollection).performClick();
        AppDriver.waitUntil(() -> app.getString(R.string.txt_share_already_collection).equals(text(page, R.id.tvCollection)), 10000);
        FragmentManager bar = fragment(((FragmentActivity) page).getSupportFragmentManager(), EndShareFragment.class)
                .getChildFragmentManager();
        AppDriver.waitUntil(() -> fragment(bar, FavDialog.class) != null, 3000);

        // the seeded user had collected company 1001 before
        Activity collected = company("1001", "c1001");
        String already = app.getString(R.string.txt_share_already_collection);
        AppDriver.waitUntil(() -> already.equals(text(collected, R.id.tvCollection)), 10000);
        // For a company already collected, the tap does not cancel right away: it opens an
        // ActionSheetDialog, and the label stays as it is until the user confirms.
        collected.findViewById(R.id.tvCollection).performClick();
        FragmentManager bar2 = fragment(((FragmentActivity) collected).getSupportFragmentManager(), EndShareFragment.class)
                .getChildFragmentManager();
        AppDriver.waitUntil(() -> fragment(bar2, ActionSheetDialog.class) != null, 3000);
        assertEquals(already, text(collected, R.id.tvCollection));
        View sheet = fragment(bar2, ActionSheetDialog.class).getDialog().getWindow().getDecorView();
        // Confirming cancels the collection, restores the label and shows the cancelled toast.
        find(sheet, app.getString(R.string.txt_fav_confirm)).performClick();
        AppDriver.waitUntil(() -> app.getString(R.string.txt_collection).equals(text(collected, R.id.tvCollection)), 10000);
        assertEquals(app.getString(R.string.txt_already_cancel), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dealersOfAProductShowWhereToBuyItAndOpenTheProduct() throws Exception {
        Bundle args = new Bundle();
        args.putString("KEY_BAR_CODE", "6901234500011");
        // The bar code picks the product whose dealers are listed; KEY_DEALER_NUM is passed along
        // with it.
        args.putInt("KEY_DEALER_NUM", 10);
        Activity page = open(DealerListFragment.class.getName(), args);
        View root = page.getWindow().getDecorView();
        AppDriver.waitUntil(() -> AppDriver.texts(root).contains("余杭粮油批发部"), 10000);
        assertTrue(AppDriver.texts(root).contains("杭州联华超市文一店"));
        assertTrue(AppDriver.texts(root).contains(app.getString(R.string.txt_dealer_price, "55.00")));
        // A dealer row opens the product detail for product 20001.
        row(root, "余杭粮油批发部").performClick();
        Intent detail = next();
        assertEquals(ProductDetailFragment.class.getName(), detail.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        assertEquals("20001", args(detail).getString("KEY_ID"));

        // inside a company's page the dealers come without prices
        args.putBoolean("KEY_IS_COMPANY", true);
        View embedded = open(DealerListFragment.class.getName(), args).getWindow().getDecorView();
        AppDriver.waitUntil(() -> AppDriver.texts(embedded).contains("余杭粮油批发部"), 10000);
        assertFalse(AppDriver.texts(embedded).contains(app.getString(R.string.txt_dealer_price, "55.00")));
    }

    // ------------------------------------------------------------------ helpers

    private Activity company(String id, String hash) {
        // hash may be null; the company still loads then.
        Bundle args = new Bundle();
        args.putString("KEY_COMPANY_ADDRESS", id);
        args.putString("KEY_HASH_VALUE", hash);
        return open(CompanyAddressFragment.class.getName(), args);
    }

    private Activity open(String fragment, Bundle args) {
        // ContainerActivity reads the fragment class name and its argument bundle from these two
        // extras.
        Intent intent = new Intent(app, ContainerActivity.class).putExtra(ContainerActivity.NAME_FRAGMENT, fragment)
                .putExtra(ContainerActivity.BUNDLE, args);
        // setup() takes the activity through create, start and resume. The page's data still loads
        // asynchronously afterwards.
        ActivityController<ContainerActivity> page = Robolectric.buildActivity(ContainerActivity.class, intent).setup();
        opened.add(page);
        return page.get();
    }

    /** Shares the page's object from the company / product bar by 复制链接; the text copied. */
    static String shared(Activity page) throws Exception {
        // Shares through the bar, then returns what the copy-link button put on the clipboard.
        page.findViewById(R.id.shareLayout).performClick();
        FragmentManager bar = fragment(((FragmentActivity) page).getSupportFragmentManager(), EndShareFragment.class)
                .getChildFragmentManager();
        AppDriver.waitUntil(() -> fragment(bar, ShareDialog.class) != null, 3000);
        // The ShareDialog lives in EndShareFragment's child manager. Its copy-link button fills
        // the clipboard, which is read back from the first item of the primary clip.
        fragment(bar, ShareDialog.class).getDialog().findViewById(R.id.shareCopyLink).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static String text(Activity page, int id) {
        // The id must exist on the page and be a TextView, or this throws.
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Logs the user in at the backend and keeps the session the way the app does. */
    private void login(String phone, String password) throws Exception {
        // Posts form-encoded credentials straight to the backend's login endpoint, bypassing the
        // app's login screen.
        HttpURLConnection http = (HttpURLConnection) new URL(backend.baseUrl() + "appV1/User/PwdLogin").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            // Values are not URL-encoded, so they must contain only characters that are valid
            // as-is in a form body.
            out.write(("username=" + phone + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The reply's data object becomes a UserEntity. A missing pssid fails the test before
            // anything is saved.
            UserEntity user = JSON.parseObject(reply).getJSONObject("data").toJavaObject(UserEntity.class);
            assertNotNull(user.getPssid());
            // Saving the user in UserSession is what makes the app's later requests go out as this
            // user.
            UserSession.saveUser(user);
        }
    }
}
