/*
 * Robolectric tests of the mine tab, the login, code and password screens, the favourite and scan
 * history lists, and the update prompt, each run against a backend started per test. Every screen
 * is a ContainerActivity hosting the named fragment. The tests click views and read the next
 * started activity from that activity's shadow. For the whole test, System.out is copied into a
 * buffer through TeeStream, so smsCode can read the six-digit codes the backend prints; tearDown
 * restores the console. Static helpers find rows, popups and dialog fragments in the view and
 * fragment trees. passwordLogin and requestCode walk the login flows that several tests need as a
 * first step.
 */
package com.dorvenix.gxzg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorvenix.gxzg.backend.BackendServer;
import com.dorvenix.gxzg.base.ContainerActivity;
import com.dorvenix.gxzg.model.FavSelectListEntity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dorvenix.gxzg.module.main.MainActivity;
import com.dorvenix.gxzg.module.message.MessageFragment;
import com.dorvenix.gxzg.module.mine.MineFragment;
import com.dorvenix.gxzg.module.product.detail.ProductDetailFragment;
import com.dorvenix.gxzg.module.statement.companystate.CompanyStateListFragment;
import com.dorvenix.gxzg.module.mine.about.AboutUsFragment;
import com.dorvenix.gxzg.module.mine.company.MyCompanyListFragment;
import com.dorvenix.gxzg.module.mine.fav.FavFragment;
import com.dorvenix.gxzg.module.mine.fav.FavListFragment;
import com.dorvenix.gxzg.module.mine.fav.addfav.AddFavFragment;
import com.dorvenix.gxzg.module.mine.history.ScanHistoryListFragment;
import com.dorvenix.gxzg.module.user.pwd.PwdLoginFragment;
import com.dorvenix.gxzg.module.user.pwd.SetPasswordFragment;
import com.dorvenix.gxzg.module.user.reset.AccountFragment;
import com.dorvenix.gxzg.module.user.sms.SmsLoginFragment;
import com.dorvenix.gxzg.module.user.verify.VerifyCodeFragment;
import com.dorvenix.gxzg.module.webview.WebViewFragment;
import com.dorvenix.gxzg.ui.dialog.ActionSheetDialog;
import com.dorvenix.gxzg.ui.dialog.QrDialog;
import com.dorvenix.repository.model.UpdateEntity;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ApStatusManager;
import unnamed.LoginInterceptor;
import unnamed.UserSession;

/**
 * The mine tab and the login screens: signing in by SMS code and by password, setting and
 * resetting the password, about us, my companies, favourites and the scan history.
 */
@RunWith(RobolectricTestRunner.class)
public class MineUserTest {
    /**
     * The username most tests sign in with, always together with the password abc12345.
     */
    private static final String ZHANG = "13800138000";
    private BackendServer backend;
    /**
     * The real console, kept so tearDown can put it back.
     */
    private PrintStream console;
    /**
     * Holds everything printed during one test. JUnit makes a new instance for each test, so codes
     * printed in earlier tests are never in it.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        console = System.out;
        // Autoflush pushes each println through TeeStream at once, so a code is in the buffer as
        // soon as the backend prints it.
        System.setOut(new PrintStream(new TeeStream(console, printed), true));
        backend = AppDriver.startBackend();
        ApStatusManager.getInstance().setApStatus(0);
        // LoginInterceptor is a shared instance, so a reCall value left by an earlier test is
        // cleared.
        LoginInterceptor.instance().setReCall(null);
    }

    @After
    public void tearDown() {
        backend.stop();
        // Restored after the backend has stopped, so its last output is still copied.
        System.setOut(console);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void signedOutFavouritesLeadToLoginAndOpenAfterPasswordLogin() throws Exception {
        Activity mine = open(MineFragment.class, null);
        // Signed out, the nickname view shows the login prompt text and loggedInView is hidden.
        assertEquals(mine.getString(R.string.txt_login_or_register), text(mine, R.id.tvNickName));
        assertEquals(View.GONE, mine.findViewById(R.id.loggedInView).getVisibility());

        // Favourites need a login: the click shows a toast and starts the SMS login page, which is
        // only checked and never built.
        mine.findViewById(R.id.itemFav).performClick();
        assertEquals(mine.getString(R.string.toast_please_login), ShadowToast.getTextOfLatestToast());
        assertEquals(SmsLoginFragment.class.getName(), fragmentOf(shadowOf(mine).getNextStartedActivity()));

        // A fresh password page is used to log in. Once it finishes, it starts FavFragment, the
        // page that was tapped before the login.
        Activity login = passwordLogin(ZHANG, "abc12345");
        assertTrue(login.isFinishing());
        assertEquals(FavFragment.class.getName(), fragmentOf(shadowOf(login).getNextStartedActivity()));
    }

    @Test
    public void signedInMineShowsTheNicknameAndLogoutSignsOut() throws Exception {
        // The password form also accepts an email address as the username.
        passwordLogin("zhangsan@example.com", "abc12345");
        Activity mine = open(MineFragment.class, null);
        assertEquals("张三", text(mine, R.id.tvNickName));
        View logout = mine.findViewById(R.id.loggedInView);
        assertEquals(View.VISIBLE, logout.getVisibility());

        // Clicking loggedInView signs the user out. The wait ends when UserSession no longer
        // reports a login.
        logout.performClick();
        AppDriver.waitUntil(() -> !UserSession.getIsLogin(), 10000);
        assertEquals(mine.getString(R.string.txt_login_or_register), text(mine, R.id.tvNickName));
        assertEquals(View.GONE, logout.getVisibility());
    }

    @Test
    public void smsLoginOfANewPhoneAsksForAPasswordThatThenLogsIn() throws Exception {
        String phone = "13700137000";
        // requestCode passes the slider check and returns the verify page built from the intent
        // the screen started.
        Activity verify = requestCode(SmsLoginFragment.class, R.id.tvGetCode, phone);
        assertEquals(phone, bundleOf(verify).getString("KEY_PHONE"));
        // The phone number is shown in groups of 3, 4 and 4 digits.
        assertTrue(text(verify, R.id.tvPhoneNum).contains("137 0013 7000"));

        ((EditText) verify.findViewById(R.id.pinEntry)).setText(smsCode(phone));
        // Typing the code from the backend's console output into pinEntry is enough to submit it;
        // no button is clicked. The login it triggers is what the wait looks for.
        AppDriver.waitUntil(UserSession::getIsLogin, 10000);
        Intent next = shadowOf(verify).getNextStartedActivity();
        assertEquals(SetPasswordFragment.class.getName(), fragmentOf(next));
        // A phone new to the backend is sent on to set a password, with KEY_IS_RESET false.
        assertFalse(next.getBundleExtra(ContainerActivity.BUNDLE).getBoolean("KEY_IS_RESET"));

        Activity setPassword = start(next);
        ((EditText) setPassword.findViewById(R.id.etPassword)).setText("newpass1");
        setPassword.findViewById(R.id.tvSubmit).performClick();
        // The page finishing is the sign that the password was saved.
        AppDriver.waitUntil(setPassword::isFinishing, 10000);

        // Logging out and back in with the new password shows the backend stored it.
        UserSession.logOut();
        passwordLogin(phone, "newpass1");

        // a new account has no messages
        ShadowToast.reset();
        Activity messages = open(MessageFragment.class, null);
        AppDriver.waitUntil(() -> messages.findViewById(R.id.tv_empty).isShown(), 10000);
        // Stays null because the toasts were reset before the page opened. Any toast, such as the
        // login request, would fail here.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgottenPasswordCodeLeadsAnExistingUserToANewPassword() throws Exception {
        // AccountFragment's next button goes through the same slider to the verify page.
        // KEY_IS_RESET is read with a default of true, so false proves it was put there
        // explicitly.
        Activity verify = requestCode(AccountFragment.class, R.id.tvNext, "13900139000");
        assertFalse(bundleOf(verify).getBoolean("KEY_IS_RESET", true));

        ((EditText) verify.findViewById(R.id.pinEntry)).setText(smsCode("13900139000"));
        AppDriver.waitUntil(UserSession::getIsLogin, 10000);
        Intent next = shadowOf(verify).getNextStartedActivity();
        assertEquals(SetPasswordFragment.class.getName(), fragmentOf(next));
        // After this code the set-password page opens in reset mode.
        assertTrue(next.getBundleExtra(ContainerActivity.BUNDLE).getBoolean("KEY_IS_RESET"));
    }

    @Test
    public void aResetSliderClosedWithBackOpensAgainOnNext() throws Exception {
        Activity page = open(AccountFragment.class, null);
        ((EditText) page.findViewById(R.id.etPhone)).setText("13900139000");
        page.findViewById(R.id.tvNext).performClick();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        // cancel() is what the back key does to a cancelable dialog.
        first.cancel();
        AppDriver.waitUntil(() -> true, 100);
        page.findViewById(R.id.tvNext).performClick();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        // A new dialog must be shown, not the cancelled one again.
        assertTrue(second != first && second.isShowing());
    }

    @Test
    public void aboutUsShowsTheContactsAndOpensEachPage() throws Exception {
        Activity about = open(AboutUsFragment.class, null);
        // The contact texts come from the backend, so the test waits for the phone before it reads
        // the email.
        AppDriver.waitUntil(() -> "400-800-1234".equals(text(about, R.id.tvPhone)), 10000);
        assertEquals("service@gxzg.example", text(about, R.id.tvEmail));

        // Each pair is a view id and the KEY_TYPE the web page it opens must receive.
        int[][] links = {{R.id.itemAgreement, 3}, {R.id.itemPrivacy, 4}, {R.id.itemIntro, 2}};
        for (int[] link : links) {
            about.findViewById(link[0]).performClick();
            // getNextStartedActivity removes each intent, so every turn of the loop reads the page
            // started by its own click.
            Intent page = shadowOf(about).getNextStartedActivity();
            assertEquals(WebViewFragment.class.getName(), fragmentOf(page));
            assertEquals(link[1], page.getBundleExtra(ContainerActivity.BUNDLE).getInt("KEY_TYPE"));
        }

        about.findViewById(R.id.itemApplet).performClick();
        // The QR dialog is a DialogFragment, so it is looked for in the fragment tree, not through
        // ShadowAlertDialog.
        AppDriver.waitUntil(() -> findDialog((FragmentActivity) about, QrDialog.class) != null, 3000);
        View qr = findDialog((FragmentActivity) about, QrDialog.class).getDialog().getWindow().getDecorView();
        assertEquals("溯源查询小程序", ((TextView) qr.findViewById(R.id.tvQrTitle)).getText().toString());
    }

    @Test
    public void myCompaniesListTheClaimedCompanyAndOpenIt() throws Exception {
        passwordLogin(ZHANG, "abc12345");
        Activity list = open(MyCompanyListFragment.class, null);
        View row = row(list, "杭州绿源食品有限公司");
        row.performClick();
        // peekNextStartedActivity leaves the intent in the queue, so it can be polled and then
        // taken by getNextStartedActivity.
        AppDriver.waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null, 3000);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CompanyStateListFragment.class.getName(), fragmentOf(next));
        // The company page is given the company id under KEY_COMPANY_ADDRESS.
        assertEquals("1001", next.getBundleExtra(ContainerActivity.BUNDLE).getString("KEY_COMPANY_ADDRESS"));
    }

    @Test
    public void favouriteGroupsOpenTheirFavouritesAndCancellingRemovesTheRow() throws Exception {
        passwordLogin(ZHANG, "abc12345");
        Activity fav = open(FavFragment.class, null);
        // row waits for a row with that text, so this line alone checks that the default group is
        // listed.
        row(fav, "默认收藏夹");
        row(fav, "合作企业").performClick();
        AppDriver.waitUntil(() -> shadowOf(fav).peekNextStartedActivity() != null, 3000);
        Intent next = shadowOf(fav).getNextStartedActivity();
        assertEquals(FavListFragment.class.getName(), fragmentOf(next));
        assertEquals(1, next.getBundleExtra(ContainerActivity.BUNDLE).getInt("KEY_FAV_FOCUS_TYPE"));

        Activity list = start(next);
        // A long press opens a ListPopupWindow. Its item 0 leads to an ActionSheetDialog, and the
        // confirm text there removes the favourite.
        row(list, "杭州绿源食品有限公司").performLongClick();
        choosePopupItem(0);
        clickText(findDialog((FragmentActivity) list, ActionSheetDialog.class), list.getString(R.string.txt_fav_confirm));
        AppDriver.waitUntil(() -> list.getString(R.string.txt_already_cancel).equals(ShadowToast.getTextOfLatestToast()), 10000);
        // Besides the toast, the row must be gone from the list.
        assertFalse(AppDriver.texts(list.getWindow().getDecorView()).contains("杭州绿源食品有限公司"));
    }

    @Test
    public void aCollectedProductIsListedUnderItsOwnName() throws Exception {
        passwordLogin(ZHANG, "abc12345");
        Bundle product = new Bundle();
        product.putString("KEY_ID", "20002");
        Activity page = open(ProductDetailFragment.class, product);
        // tvComment starts with the resource text and changes once the product data has arrived,
        // so that change is used as the sign the page has loaded.
        AppDriver.waitUntil(() -> !text(page, R.id.tvComment).equals(page.getString(R.string.txt_company_comment)), 10000);
        page.findViewById(R.id.tvCollection).performClick();
        String collected = page.getString(R.string.txt_share_already_collection);
        // The collection button's own text changes when the product has been collected.
        AppDriver.waitUntil(() -> collected.equals(text(page, R.id.tvCollection)), 10000);

        Bundle args = new Bundle();
        // FavListFragment takes the focus type as an int and the group as a Serializable
        // FavSelectListEntity; group "0" is used here.
        args.putInt("KEY_FAV_FOCUS_TYPE", 34);
        FavSelectListEntity defaultGroup = new FavSelectListEntity();
        defaultGroup.setGroupId("0");
        args.putSerializable("KEY_FAV_SELECT_ENTITY", defaultGroup);
        row(open(FavListFragment.class, args), "绿源五谷杂粮 2kg");
    }

    @Test
    public void aFailedLoadMoreOfFavouritesFetchesThatPageOnTheNextTry() throws Exception {
        // BuyTest.login signs in at the backend. Six product favourites and five buy favourites
        // are then added through it, so the list spans more than one page.
        BuyTest.login(backend);
        String[][] products = {{"20001", "6901234500011"}, {"20002", "6901234500028"}, {"20003", "6901234500035"},
                {"20011", "6922222200017"}, {"1002", "6909876543210"}, {"1004", "6935205313786"}};
        for (String[] p : products) {
            CommentDimenStatementTest.post(backend, "appV1/Focus/FocusOperation", "focusType", "3", "opt", "1", "focusId", p[0], "barCode", p[1]);
        }
        for (String id : new String[]{"bp1001", "bp1002", "bp2001", "bp3001", "bp3002"}) {
            CommentDimenStatementTest.post(backend, "appV1/Focus/BuyFocus", "focusType", "1", "focusId", id, "type", "1");
        }
        Bundle args = new Bundle();
        args.putInt("KEY_FAV_FOCUS_TYPE", 34);
        FavSelectListEntity defaultGroup = new FavSelectListEntity();
        defaultGroup.setGroupId("0");
        args.putSerializable("KEY_FAV_SELECT_ENTITY", defaultGroup);
        Activity page = open(FavListFragment.class, args);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The first page fills ten rows.
        AppDriver.waitUntil(() -> BuyTest.count(list) == 10, 10000);
        // the session ends elsewhere, so the second page is refused
        CommentDimenStatementTest.post(backend, "appV1/User/Logout");
        TwinklingRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        // The next page is requested while the session is gone. The backend refuses it and the
        // empty view shows.
        refresh.startLoadMore();
        AppDriver.waitUntil(() -> page.findViewById(R.id.tv_empty).isShown(), 10000);

        // After logging in again, the next load must fetch that same second page rather than skip
        // it. Ten rows plus the remaining two make twelve.
        BuyTest.login(backend);
        refresh.startLoadMore();
        AppDriver.waitUntil(() -> BuyTest.count(list) == 12, 10000);
    }

    @Test
    public void aNewGroupIsSavedAndListedUnderItsTab() throws Exception {
        passwordLogin(ZHANG, "abc12345");
        Bundle args = new Bundle();
        args.putInt("KEY_FAV_FOCUS_TYPE", 34);
        Activity add = open(AddFavFragment.class, args);
        // Saving with an empty group name keeps the page open.
        add.findViewById(R.id.toolbar_action).performClick();
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.groupNameEdit)).setText("零食");
        add.findViewById(R.id.toolbar_action).performClick();
        // With a name, saving finishes the page.
        AppDriver.waitUntil(add::isFinishing, 10000);

        Activity fav = open(FavFragment.class, null);
        ((ViewPager) fav.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The new group is looked for under the second tab, index 1.
        row(fav, "零食");
    }

    @Test
    public void scanHistoryListsTheAccountsScansAndDeleteRemovesOne() throws Exception {
        passwordLogin(ZHANG, "abc12345");
        Activity history = open(ScanHistoryListFragment.class, null);
        row(history, "精制绵白糖 400g");
        row(history, "有机纯牛奶 250ml").performLongClick();
        // Item 1 of the popup leads to the delete sheet for the long-pressed row.
        choosePopupItem(1);
        clickText(findDialog((FragmentActivity) history, ActionSheetDialog.class),
                history.getString(R.string.txt_scan_history_del));
        AppDriver.waitUntil(() -> !AppDriver.texts(history.getWindow().getDecorView()).contains("有机纯牛奶 250ml"), 10000);
        // Only the chosen row goes; the other stays listed.
        assertTrue(AppDriver.texts(history.getWindow().getDecorView()).contains("精制绵白糖 400g"));
    }

    // ------------------------------------------------------------------ rules and refusals

    @Test
    public void aStartPromptsForTheNewVersionAndUpdatingDownloadsItToInstall() throws Exception {
        // The first start fetches the version info into UserSession. The second MainActivity then
        // finds it and shows the update prompt.
        Robolectric.buildActivity(MainActivity.class).setup();
        AppDriver.waitUntil(() -> UserSession.getVersionInfo() != null, 10000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // The prompt must contain that string resource formatted with the offered version, 2.10.6.
        assertTrue(AppDriver.texts(prompt.getWindow().getDecorView()).contains(main.getString(2131821130, "2.10.6")));

        // Clicking this view in the prompt starts the download. Each poll takes one intent off the
        // queue, so started intents other than the ACTION_VIEW install are dropped along the way.
        prompt.findViewById(2131296396).performClick();
        Intent[] install = new Intent[1];
        AppDriver.waitUntil(() -> (install[0] = shadowOf(main).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()), 10000);
        // The installer is asked to view an APK by its MIME type.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(install[0].getData().getPath().endsWith("gxzg.apk"));
    }

    @Test
    public void checkForUpdatesShowsTheNewVersionOrSaysTheAppIsUpToDate() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        AppDriver.waitUntil(() -> UserSession.getVersionInfo() != null, 10000);
        Activity mine = open(MineFragment.class, null);
        mine.findViewById(R.id.itemUpdate).performClick();
        AlertDialog found = ShadowAlertDialog.getLatestAlertDialog();
        // The prompt shows the release notes, lines separated by a newline.
        assertTrue(AppDriver.texts(found.getWindow().getDecorView()).contains("1. 扫码记录支持收藏分组\n2. 修复已知问题"));

        found.dismiss();
        // With the installed versionName equal to the offered version, the check shows a toast and
        // no prompt.
        shadowOf(mine.getPackageManager()).getInternalMutablePackageInfo(mine.getPackageName()).versionName = "2.10.6";
        mine.findViewById(R.id.itemUpdate).performClick();
        assertEquals(mine.getString(2131821050), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordLoginRefusesABadUsernameAndAWrongPassword() throws Exception {
        Activity login = open(PwdLoginFragment.class, null);
        type(login, "zhang", "abc12345");
        login.findViewById(R.id.tvLogin).performClick();
        assertEquals(login.getString(R.string.toast_invalid_username), ShadowToast.getTextOfLatestToast());

        Activity again = open(PwdLoginFragment.class, null);
        type(again, ZHANG, "wrong-pass");
        again.findViewById(R.id.tvLogin).performClick();
        AppDriver.waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(UserSession.getIsLogin());
        assertFalse(again.isFinishing());
    }

    @Test
    public void smsLoginRefusesABadPhoneAndAWrongCode() throws Exception {
        Activity sms = open(SmsLoginFragment.class, null);
        ((EditText) sms.findViewById(R.id.etPhone)).setText("12345");
        sms.findViewById(R.id.tvGetCode).performClick();
        assertEquals(sms.getString(R.string.toast_invalid_mobile), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Bundle args = new Bundle();
        args.putString("KEY_PHONE", ZHANG);
        Activity verify = open(VerifyCodeFragment.class, args);
        ((EditText) verify.findViewById(R.id.pinEntry)).setText("000000");
        AppDriver.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(UserSession.getIsLogin());
    }

    @Test
    public void signedOutScanHistoryIsEmptyAndMyCompaniesNeedLogin() throws Exception {
        Activity history = open(ScanHistoryListFragment.class, null);
        String empty = history.getString(R.string.txt_empty_scan_history);
        AppDriver.waitUntil(() -> AppDriver.texts(history.getWindow().getDecorView()).contains(empty), 10000);

        Activity mine = open(MineFragment.class, null);
        mine.findViewById(R.id.itemMyCompany).performClick();
        assertEquals(SmsLoginFragment.class.getName(), fragmentOf(shadowOf(mine).getNextStartedActivity()));
        mine.findViewById(R.id.itemFeedback).performClick();
        Intent feedback = shadowOf(mine).getNextStartedActivity();
        assertEquals(WebViewFragment.class.getName(), fragmentOf(feedback));
        assertEquals(1, feedback.getBundleExtra(ContainerActivity.BUNDLE).getInt("KEY_TYPE"));
    }

    // ------------------------------------------------------------------ helpers

    private static Activity open(Class<? extends Fragment> fragment, Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.NAME_FRAGMENT, fragment.getName());
        if (args != null) {
            intent.putExtra(ContainerActivity.BUNDLE, args);
        }
        return start(intent);
    }

    private static Activity start(Intent intent) {
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    private static String fragmentOf(Intent intent) {
        assertNotNull("no page opened", intent);
        return intent.getStringExtra(ContainerActivity.NAME_FRAGMENT);
    }

    private static Bundle bundleOf(Activity activity) {
        return activity.getIntent().getBundleExtra(ContainerActivity.BUNDLE);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity login, String username, String password) {
        ((EditText) login.findViewById(R.id.etUsername)).setText(username);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
    }

    @Test
    public void checkForUpdatesOrdersVersionsPartByPart() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        AppDriver.waitUntil(() -> UserSession.getVersionInfo() != null, 10000);
        Activity mine = open(MineFragment.class, null);
        shadowOf(mine.getPackageManager()).getInternalMutablePackageInfo(mine.getPackageName()).versionName = "2.9.10";
        mine.findViewById(R.id.itemUpdate).performClick();
        AlertDialog found = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no update prompt", found);
        assertTrue(AppDriver.texts(found.getWindow().getDecorView()).contains(mine.getString(2131821130, "2.10.6")));
    }

    @Test
    public void aLargeUpdateShowsItsDownloadProgressInPercent() throws Exception {
        // 24,000,000 zero bytes, sent with a fixed Content-Length so the download's progress can
        // be given as a percentage.
        byte[] apk = new byte[24_000_000];
        // Port 0 lets the system pick a free port, which is read back from getAddress.
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/gxzg.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        files.start();
        // FileProvider keeps the roots of the first test's storage folder; each test has its own
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            AppDriver.waitUntil(() -> UserSession.getVersionInfo() != null, 10000);
            UpdateEntity version = UserSession.getVersionInfo();
            // The stored version info is pointed at this local server before the mine tab reads
            // it.
            version.setDownloadUrl("http://127.0.0.1:" + files.getAddress().getPort() + "/gxzg.apk");
            UserSession.saveVersionInfo(version);
            Activity mine = open(MineFragment.class, null);
            mine.findViewById(R.id.itemUpdate).performClick();
            ShadowAlertDialog.getLatestAlertDialog().findViewById(2131296396).performClick();
            // The update button's click replaces the prompt with the progress dialog, which is now
            // the latest AlertDialog.
            AlertDialog download = ShadowAlertDialog.getLatestAlertDialog();
            AppDriver.waitUntil(() -> {
                Intent next = shadowOf(mine).getNextStartedActivity();
                return next != null && Intent.ACTION_VIEW.equals(next.getAction());
            }, 20000);
            // By the time the install starts, the progress text must read 100%.
            assertEquals("正在下载更新...(100%)", ((TextView) download.findViewById(2131296584)).getText().toString());
        } finally {
            // The server and the FileProvider cache are cleared even when the test fails, so later
            // tests start with neither.
            files.stop(0);
            ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        }
    }

    private static Activity passwordLogin(String username, String password) throws Exception {
        Activity login = open(PwdLoginFragment.class, null);
        type(login, username, password);
        login.findViewById(R.id.tvLogin).performClick();
        // Two waits: first the session must be saved, then the page must finish.
        AppDriver.waitUntil(UserSession::getIsLogin, 10000);
        AppDriver.waitUntil(login::isFinishing, 3000);
        return login;
    }

    /** Types the phone, asks for the code, slides the check to its end; the verify page opened. */
    private static Activity requestCode(Class<? extends Fragment> screen, int button, String phone) throws Exception {
        Activity page = open(screen, null);
        ((EditText) page.findViewById(R.id.etPhone)).setText(phone);
        page.findViewById(button).performClick();
        AlertDialog slider = ShadowAlertDialog.getLatestAlertDialog();
        SeekBar bar = slider.findViewById(R.id.seekBar);
        // Released half way, the slider must snap back to 0 and open nothing. Only a full slide
        // passes the check.
        bar.setProgress(bar.getMax() / 2);
        // setProgress alone does not call onStopTrackingTouch, so the listener is called by hand.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(0, bar.getProgress());
        bar.setProgress(bar.getMax());
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // The verify page is started only after the full slide.
        AppDriver.waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null, 10000);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(VerifyCodeFragment.class.getName(), fragmentOf(next));
        return start(next);
    }

    /** The code the backend printed on its console for the phone. */
    private String smsCode(String phone) {
        // Searches the whole console copy. The lazy .*? stops at the first ": " followed by six
        // digits.
        Matcher m = Pattern.compile("SMS code for " + phone + " .*?: (\\d{6})").matcher(printed.toString());
        String code = null;
        // Keeps the last match, so after a second request for the same phone the newest code wins.
        while (m.find()) {
            code = m.group(1);
        }
        assertNotNull("no code printed for " + phone, code);
        return code;
    }

    /** The list row showing the text, once it has arrived. */
    private static View row(Activity activity, String text) throws Exception {
        View[] found = new View[1];
        // The array carries the found row out of the lambda.
        AppDriver.waitUntil(() -> (found[0] = findRow(activity.getWindow().getDecorView(), text)) != null, 10000);
        return found[0];
    }

    private static View findRow(View view, String text) {
        // Only a shown RecyclerView is searched, so rows of a hidden pager tab are skipped. A row
        // matches when any one of its texts from AppDriver.texts equals the text.
        if (view instanceof RecyclerView && view.isShown()) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppDriver.texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        // The search also goes into the RecyclerView itself, so lists nested in rows are searched
        // too.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findRow(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void choosePopupItem(int position) throws Exception {
        // The application's latest popup, so it has to be the one the long press just opened.
        ListPopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
        assertNotNull("no popup", popup);
        // With a null view, the position is passed as both position and id.
        popup.getListView().performItemClick(null, position, position);
        // An always-true condition, used only to pass through AppDriver.waitUntil once after the
        // click.
        AppDriver.waitUntil(() -> true, 100);
    }

    /** A dialog shown by the activity or by any of its fragments. */
    private static <T extends DialogFragment> T findDialog(FragmentActivity activity, Class<T> type) {
        return findDialog(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends DialogFragment> T findDialog(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Depth first through child fragments. getChildFragmentManager throws on a fragment
            // that is not attached, hence the isAdded check.
            T found = f.isAdded() ? findDialog(f.getChildFragmentManager().getFragments(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void clickText(DialogFragment dialog, String text) {
        assertNotNull("no dialog", dialog);
        // Looks inside the dialog's own window, which is not part of the activity's view tree.
        View button = findText(dialog.getDialog().getWindow().getDecorView(), text);
        assertNotNull("no " + text, button);
        button.performClick();
    }

    private static View findText(View view, String text) {
        // Unlike find in HomeProductTest, there is no visibility check here.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Writes to the console and keeps a copy (the backend prints the SMS codes there). */
    private static final class TeeStream extends java.io.OutputStream {
        private final PrintStream first;
        private final ByteArrayOutputStream second;

        TeeStream(PrintStream first, ByteArrayOutputStream second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public synchronized void write(int b) {
            first.write(b);
            second.write(b);
        }

        @Override
        public synchronized void write(byte[] b, int off, int len) {
            first.write(b, off, len);
            second.write(b, off, len);
        }
    }
}
