/*
 * Robolectric tests of the buy screens. Each test gets a fresh backend and opens one screen,
 * either directly or inside ContainerActivity. It then checks what the views show and which
 * activity or dialog a tap starts. The helpers wrap intent building, waiting on asynchronous
 * loads, and finding rows, views and dialogs nested in child fragment managers. The tests depend
 * on the backend's fixed sample products. They poll because replies arrive off the main thread.
 */
package com.dorvenix.gxzg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.dorvenix.gxzg.backend.BackendServer;
import com.dorvenix.gxzg.base.ContainerActivity;
import com.dorvenix.gxzg.module.capture.CaptureFragment;
import com.dorvenix.gxzg.module.buy.homepage.BuyHomePageListFragment;
import com.dorvenix.gxzg.module.buy.product.BuyProductSearchActivity;
import com.dorvenix.gxzg.module.buy.product.detail.BuyProductDetailActivity;
import com.dorvenix.gxzg.module.buy.search.BuyHistorySearchActivity;
import com.dorvenix.gxzg.module.buy.special.SpecialHotListFragment;
import com.dorvenix.gxzg.module.main.MainActivity;
import com.dorvenix.gxzg.module.user.sms.SmsLoginFragment;
import com.dorvenix.gxzg.module.webview.WebViewFragment;
import com.dorvenix.gxzg.ui.dialog.ActionSheetDialog;
import com.dorvenix.gxzg.ui.dialog.MessageDialog;
import com.dorvenix.gxzg.ui.dialog.ShareDialog;
import com.dorvenix.gxzg.ui.dialog.buy.BuyChannelDialog;
import com.dorvenix.gxzg.ui.dialog.buy.info.BuyInfoDialog;
import com.dorvenix.gxzg.ui.dialog.fav.FavDialog;
import com.dorvenix.gxzg.ui.dialog.more.MoreDialog;
import com.dorvenix.repository.model.UserEntity;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApStatusManager;
import unnamed.UserSession;

/**
 * The buy section: its home tab, the keyword search with its history, the product search by
 * category, a product's detail with its info sections, channels, favourite, share and more menu.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {
    /**
     * One server per test, started in setUp and stopped in tearDown so the port is free again for
     * the next test.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.startBackend();
        // Resets the shared ApStatusManager status before every test so a value left by an earlier
        // test cannot change what the screens do.
        ApStatusManager.getInstance().setApStatus(0);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    // ---- helpers ----

    static void login(BackendServer backend) throws Exception {
        // Logs in with a direct HTTP call to the backend, outside the app UI. It then stores the
        // reply's data object through UserSession.saveUser, so screens opened afterwards see a
        // logged-in user. A reply without a data object makes toJavaObject throw
        // NullPointerException.
        Request request = new Request.Builder().url(backend.baseUrl() + "appV1/User/PwdLogin")
                .post(new FormBody.Builder().add("username", "13800138000").add("password", "abc12345").build()).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        UserSession.saveUser(JSON.parseObject(body).getJSONObject("data").toJavaObject(UserEntity.class));
    }

    static Activity container(Class<? extends Fragment> fragment, Bundle args) {
        // ContainerActivity receives the fragment's class name and the argument bundle as extras;
        // a null bundle is passed through as is.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.NAME_FRAGMENT, fragment.getName()).putExtra(ContainerActivity.BUNDLE, args);
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> type, Bundle extras) {
        // extras may be null for screens that read no extras, such as the search history page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent started(Activity from) throws Exception {
        // peek leaves the intent queued, so the wait can look repeatedly. get then removes it, so
        // the next call only sees later starts.
        AppDriver.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 5000);
        return shadowOf(from).getNextStartedActivity();
    }

    static Bundle args(Intent container) {
        return container.getBundleExtra(ContainerActivity.BUNDLE);
    }

    /** The visible view under root whose text is the given one. */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters without calling toString, so spanned text matches
        // too. The first match in depth-first order wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) throws Exception {
        // Waits twice: first until the fragment is added anywhere in the fragment tree, then until
        // its Dialog exists and is showing. A DialogFragment creates its Dialog only after it is
        // added.
        AppDriver.waitUntil(() -> find(activity.getSupportFragmentManager().getFragments(), type) != null, 5000);
        T dialog = find(activity.getSupportFragmentManager().getFragments(), type);
        AppDriver.waitUntil(() -> dialog.getDialog() != null && dialog.getDialog().isShowing(), 5000);
        return dialog;
    }

    private static <T> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Only added fragments are searched further. getChildFragmentManager throws
            // IllegalStateException on a fragment that is no longer attached.
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The row at the adapter position, scrolled into view. */
    static View row(RecyclerView list, int position) throws Exception {
        // Waits until the adapter holds the position, which counts header and footer rows, not
        // just data. It then scrolls so the RecyclerView binds a holder there, and waits for the
        // layout pass that creates it. Off-screen positions have no holder until then.
        AppDriver.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position, 5000);
        list.scrollToPosition(position);
        AppDriver.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView list(Fragment fragment) {
        // Both the product lists and the detail sections use the id recyclerView. A fragment whose
        // view is gone makes this throw NullPointerException.
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    private static Fragment fragmentIn(FragmentActivity activity, int id) throws Exception {
        // Requires the fragment's view as well as the fragment, because a fragment can be found
        // before its view exists.
        AppDriver.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(id) != null
                && activity.getSupportFragmentManager().findFragmentById(id).getView() != null, 5000);
        return activity.getSupportFragmentManager().findFragmentById(id);
    }

    /** The number of data rows (no header or footer). */
    static int count(RecyclerView list) {
        // -1 marks a missing adapter, so a wait such as count(list) == 0 cannot pass before the
        // list is set up. The cast requires the adapter to be an unnamed.ItemAdapter.
        return list.getAdapter() == null ? -1 : ((unnamed.ItemAdapter<?>) list.getAdapter()).getCount();
    }

    private static List<String> rowTexts(RecyclerView list, int count) throws Exception {
        // Waits for at least count items, then reads every item present by then, scrolling each
        // into view. Header and footer texts are included in the result.
        AppDriver.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count, 5000);
        List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.addAll(AppDriver.texts(row(list, i)));
        }
        return texts;
    }

    private static BuyProductDetailActivity detail(String id, int type) {
        Bundle extras = new Bundle();
        extras.putString("KEY_BUY_PRODUCT_DETAIL_ID", id);
        extras.putInt("KEY_BUY_PRODUCT_DETAIL_TYPE", type);
        // open creates and resumes the detail at once; its content arrives later, so callers wait
        // on its views.
        return open(BuyProductDetailActivity.class, extras);
    }

    private static TextView footer(BuyProductDetailActivity detail, int id) throws Exception {
        Fragment end = fragmentIn(detail, R.id.llEnd);
        TextView view = end.getView().findViewById(id);
        // Only the collect label is waited on until it has text. For any other id, the right-hand
        // side makes the condition true on the first check.
        AppDriver.waitUntil(() -> view.getText().length() > 0 || id != R.id.tvCollect, 5000);
        return view;
    }

    // ---- jobs ----

    @Test
    public void buyTabShowsAdvertsAndHotProductsAndATapOpensTheProduct() throws Exception {
        // The permission is granted before the main screen is built, so any check the screen makes
        // for it already passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the buy tab puts the buy fragment in R.id.fl, and its home list lives one level
        // down in the child container flContainer.
        main.findViewById(R.id.rbBuy).performClick();
        AppDriver.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl) != null, 3000);
        Fragment buy = main.getSupportFragmentManager().findFragmentById(R.id.fl);
        AppDriver.waitUntil(() -> buy.getChildFragmentManager().findFragmentById(R.id.flContainer) != null, 3000);
        BuyHomePageListFragment home = (BuyHomePageListFragment) buy.getChildFragmentManager().findFragmentById(R.id.flContainer);
        RecyclerView list = list(home);
        // header + 4 hot products + footer
        AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 6, 5000);
        // Row 0 is the header. Its news and special entries are added after the adverts load, so
        // the test waits for three news views before counting two special ones.
        View header = row(list, 0);
        AppDriver.waitUntil(() -> ((android.view.ViewGroup) header.findViewById(R.id.llNews)).getChildCount() == 3, 5000);
        assertEquals(2, ((android.view.ViewGroup) header.findViewById(R.id.llSpecial)).getChildCount());
        assertTrue(AppDriver.texts(header).contains("保健食品标注警示用语的规定"));
        assertTrue(rowTexts(list, 6).contains("水润保湿面霜"));

        // Row 1 is the first hot product after the header; tapping it must start the detail with
        // the id and type asserted below.
        row(list, 1).performClick();
        Intent detail = started(main);
        assertEquals(BuyProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("bp1001", detail.getStringExtra("KEY_BUY_PRODUCT_DETAIL_ID"));
        assertEquals(1, detail.getIntExtra("KEY_BUY_PRODUCT_DETAIL_TYPE", 0));

        // started consumes each intent, so this tap and the next are each checked against their
        // own start.
        buy.getView().findViewById(R.id.llSearch).performClick();
        assertEquals(BuyHistorySearchActivity.class.getName(), started(main).getComponent().getClassName());

        header.findViewById(R.id.tvSpecialMore).performClick();
        Intent special = started(main);
        // Compared by canonical name, which equals getName for a top-level class like this
        // fragment.
        assertEquals(SpecialHotListFragment.class.getCanonicalName(), special.getStringExtra(ContainerActivity.NAME_FRAGMENT));
    }

    @Test
    public void specialTopicsListTheTopicAdvertsAndOpenTheirPage() throws Exception {
        // A null argument bundle opens the special list with its defaults.
        Activity page = container(SpecialHotListFragment.class, null);
        Fragment special = fragmentIn((FragmentActivity) page, R.id.content);
        List<String> texts = rowTexts(list(special), 3);
        assertTrue(texts.toString(), texts.contains("国产特殊用途化妆品专场"));
        row(list(special), 0).performClick();
        Intent web = started(page);
        assertEquals(WebViewFragment.class.getCanonicalName(), web.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        // The advert's page URL is built on the backend's base URL, so it points at the local
        // server.
        assertEquals(backend.baseUrl() + "buy/page/special1.html", args(web).getString("KEY_URL"));
    }

    @Test
    public void aCategoryEntryListsThatCategoryAndPickingAnotherReloads() throws Exception {
        Bundle extras = new Bundle();
        // Position 3 selects the category whose label is asserted next; the backend holds two
        // products for it.
        extras.putInt("KEY_BUY_HOME_PAGE_SEARCH_PRODUCT_POSITION", 3);
        BuyProductSearchActivity search = open(BuyProductSearchActivity.class, extras);
        assertEquals("配方奶粉", ((TextView) search.findViewById(R.id.tvSelectType)).getText().toString());
        RecyclerView list = list(fragmentIn(search, R.id.ftBuyProductList));
        // count leaves out header and footer, so 2 means exactly that category's two products have
        // loaded.
        AppDriver.waitUntil(() -> count(list) == 2, 5000);
        List<String> texts = rowTexts(list, 2);
        assertTrue(texts.toString(), texts.contains("较大婴儿配方奶粉（6-12月龄，2段）"));
        assertTrue(!texts.contains("水润保湿面霜"));

        search.findViewById(R.id.tvSelectType).performClick();
        assertEquals(View.VISIBLE, search.findViewById(R.id.llDropdown).getVisibility());
        // Row 2 of the dropdown is the category asserted next. Picking it closes the dropdown and
        // reloads the list, which then holds one product.
        row(search.findViewById(R.id.rvSelect), 2).performClick();
        assertEquals("保健品", ((TextView) search.findViewById(R.id.tvSelectType)).getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.llDropdown).getVisibility());
        AppDriver.waitUntil(() -> count(list) == 1, 5000);
        assertTrue(AppDriver.texts(row(list, 0)).contains("维生素C咀嚼片"));
        row(list, 0).performClick();
        Intent detail = started(search);
        assertEquals("bp2001", detail.getStringExtra("KEY_BUY_PRODUCT_DETAIL_ID"));
        assertEquals(2, detail.getIntExtra("KEY_BUY_PRODUCT_DETAIL_TYPE", 0));
    }

    @Test
    public void searchingAKeywordKeepsItAndListsTheMatchingProducts() throws Exception {
        BuyHistorySearchActivity history = open(BuyHistorySearchActivity.class, null);
        // No search has been saved yet in this test, so the empty placeholder shows.
        assertEquals(View.VISIBLE, history.findViewById(R.id.searchHistoryEmpty).getVisibility());
        ((EditText) history.findViewById(R.id.etSearch)).setText("奶粉");
        history.findViewById(R.id.tvSearch).performClick();
        Intent next = started(history);
        assertEquals(BuyProductSearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("奶粉", next.getStringExtra("KEY_BUY_HOME_PAGE_KEY_WORD"));
        // The keyword is added to the history flow only after the results screen is started, so
        // the test polls for it.
        AppDriver.waitUntil(() -> history.findViewById(R.id.flowSearchHistory).getVisibility() == View.VISIBLE, 3000);
        assertTrue(AppDriver.texts(history.findViewById(R.id.flowSearchHistory)).contains("奶粉"));

        // Built from the very intent the search started, so the results screen gets the same
        // keyword extra.
        BuyProductSearchActivity results = Robolectric.buildActivity(BuyProductSearchActivity.class, next).setup().get();
        // With only a keyword given, the category selector shows its all-categories label.
        assertEquals("全部", ((TextView) results.findViewById(R.id.tvSelectType)).getText().toString());
        RecyclerView list = list(fragmentIn(results, R.id.ftBuyProductList));
        AppDriver.waitUntil(() -> count(list) == 2, 5000);
        List<String> texts = rowTexts(list, 2);
        assertTrue(texts.toString(), texts.contains("婴儿配方奶粉（0-6月龄，1段）"));

        // a keyword nothing matches shows the empty page
        Bundle extras = new Bundle();
        extras.putString("KEY_BUY_HOME_PAGE_KEY_WORD", "不存在的产品");
        BuyProductSearchActivity none = open(BuyProductSearchActivity.class, extras);
        Fragment empty = fragmentIn(none, R.id.ftBuyProductList);
        // The empty view may not exist until the empty state is set, hence the null check before
        // isShown.
        AppDriver.waitUntil(() -> empty.getView().findViewById(R.id.tv_empty) != null
                && empty.getView().findViewById(R.id.tv_empty).isShown(), 5000);
        // 0 rather than -1 shows the adapter exists and simply holds no rows.
        assertEquals(0, count(list(empty)));
    }

    @Test
    public void clearingSavedSearchesAsksFirst() throws Exception {
        BuyHistorySearchActivity history = open(BuyHistorySearchActivity.class, null);
        ((EditText) history.findViewById(R.id.etSearch)).setText("面霜");
        history.findViewById(R.id.tvSearch).performClick();
        // One search gives the history an entry to delete.
        AppDriver.waitUntil(() -> history.findViewById(R.id.flowSearchHistory).getVisibility() == View.VISIBLE, 3000);

        history.findViewById(R.id.ivDeleteSearch).performClick();
        // The helper waits until the MessageDialog is added and showing before its text is read.
        MessageDialog confirm = dialog(history, MessageDialog.class);
        assertEquals(history.getString(R.string.txt_dialog_delete_search_confirm),
                ((TextView) confirm.getDialog().findViewById(R.id.content_txt)).getText().toString());
        // Confirming clears the list; the placeholder then returns and the flow is hidden.
        confirm.getDialog().findViewById(R.id.positive_txt).performClick();
        AppDriver.waitUntil(() -> history.findViewById(R.id.searchHistoryEmpty).getVisibility() == View.VISIBLE, 3000);
        assertEquals(View.GONE, history.findViewById(R.id.flowSearchHistory).getVisibility());
    }

    @Test
    public void aProductDetailShowsItsSectionsAndJoinsTheBrowseHistory() throws Exception {
        BuyProductDetailActivity detail = detail("bp1001", 1);
        TextView name = detail.findViewById(R.id.productNameText);
        AppDriver.waitUntil(() -> name.getText().length() > 0, 5000);
        assertEquals("水润保湿面霜", name.getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.priceText)).getText().toString().contains("128"));
        // ftList holds the info sections; the row at position 1 is the one tapped below to open a
        // panel.
        RecyclerView sections = list(fragmentIn(detail, R.id.ftList));
        List<String> texts = rowTexts(sections, 2);
        assertTrue(texts.toString(), texts.contains("备案信息"));

        // a section with more information opens it in a panel
        row(sections, 1).performClick();
        // The panel shows the company name carried by this product's section.
        BuyInfoDialog info = dialog(detail, BuyInfoDialog.class);
        assertTrue(AppDriver.texts(info.getDialog().getWindow().getDecorView()).toString(),
                AppDriver.texts(info.getDialog().getWindow().getDecorView()).contains("上海美妍化妆品有限公司"));

        // Opening the detail saved the product as browsed, so a new search page lists it first as
        // the newest entry.
        BuyHistorySearchActivity history = open(BuyHistorySearchActivity.class, null);
        RecyclerView browsed = history.findViewById(R.id.rvBrowseHistory);
        AppDriver.waitUntil(() -> browsed.getVisibility() == View.VISIBLE, 5000);
        assertTrue(AppDriver.texts(row(browsed, 0)).contains("水润保湿面霜"));
        row(browsed, 0).performClick();
        // A tap on the browsed row reopens the detail with the same id and type, so the history
        // keeps both.
        Intent again = started(history);
        assertEquals("bp1001", again.getStringExtra("KEY_BUY_PRODUCT_DETAIL_ID"));
        assertEquals(1, again.getIntExtra("KEY_BUY_PRODUCT_DETAIL_TYPE", 0));
    }

    @Test
    public void aFormulaSectionOpensTheFormulaTable() throws Exception {
        BuyProductDetailActivity detail = detail("bp3001", 3);
        RecyclerView sections = list(fragmentIn(detail, R.id.ftList));
        // Called only to wait until both sections have loaded; its texts are not used.
        rowTexts(sections, 2);
        row(sections, 1).performClick();
        BuyInfoDialog info = dialog(detail, BuyInfoDialog.class);
        List<String> texts = AppDriver.texts(info.getDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("蛋白质"));
    }

    @Test
    public void channelsListTheProductsShops() throws Exception {
        BuyProductDetailActivity detail = detail("bp3001", 3);
        // footer first waits for the fragment in llEnd, which holds the channel, collect and share
        // buttons.
        footer(detail, R.id.tvChannel).performClick();
        BuyChannelDialog channels = dialog(detail, BuyChannelDialog.class);
        View panel = channels.getDialog().getWindow().getDecorView();
        // Channel names fill in after the panel shows, so the first is waited for and the second
        // is then checked directly.
        AppDriver.waitUntil(() -> AppDriver.texts(panel).contains("母婴优选"), 5000);
        assertTrue(AppDriver.texts(panel).contains("北乳官方旗舰店"));
    }

    @Test
    public void collectingAsksAGuestToLogIn() throws Exception {
        // No login runs in this test, so the user is a guest.
        BuyProductDetailActivity detail = detail("bp1001", 1);
        TextView collect = footer(detail, R.id.tvCollect);
        assertEquals(detail.getString(R.string.txt_collection), collect.getText().toString());
        collect.performClick();
        // The login toast is shown, and then the SMS login screen is started inside a container.
        assertEquals(detail.getString(R.string.toast_please_login), ShadowToast.getTextOfLatestToast());
        Intent login = started(detail);
        assertEquals(SmsLoginFragment.class.getCanonicalName(), login.getStringExtra(ContainerActivity.NAME_FRAGMENT));
    }

    @Test
    public void aLoggedInUserCollectsAndCancelsAProduct() throws Exception {
        // Must run before the detail opens so the screen reads the stored user.
        login(backend);
        BuyProductDetailActivity detail = detail("bp2001", 2);
        TextView collect = footer(detail, R.id.tvCollect);
        assertEquals(detail.getString(R.string.txt_collection), collect.getText().toString());
        collect.performClick();
        assertNotNull(dialog(detail, FavDialog.class));
        // Once the FavDialog has shown, the label switches to the collected text, which needs a
        // wait.
        AppDriver.waitUntil(() -> detail.getString(R.string.txt_share_already_collection).contentEquals(collect.getText()), 5000);

        // the collected state comes from the server on a later visit
        BuyProductDetailActivity later = detail("bp2001", 2);
        // A fresh activity has no state from the first one, so its collected label must come from
        // the server's reply.
        TextView collected = footer(later, R.id.tvCollect);
        assertEquals(detail.getString(R.string.txt_share_already_collection), collected.getText().toString());

        collected.performClick();
        // Tapping a collected product opens an action sheet. Its confirm entry is found by text,
        // and tapping it cancels the collection: the label reverts and a cancelled toast shows.
        ActionSheetDialog sheet = dialog(later, ActionSheetDialog.class);
        withText(sheet.getDialog().getWindow().getDecorView(), later.getString(R.string.txt_fav_confirm)).performClick();
        AppDriver.waitUntil(() -> later.getString(R.string.txt_collection).contentEquals(collected.getText()), 5000);
        assertEquals(later.getString(R.string.txt_already_cancel), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareCopiesTheProductAndMoreOffersScanAndFeedback() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BuyProductDetailActivity detail = detail("bp1001", 1);
        footer(detail, R.id.tvShare).performClick();
        ShareDialog share = dialog(detail, ShareDialog.class);
        share.getDialog().findViewById(R.id.shareCopyLink).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied clip's text contains the product name.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("水润保湿面霜"));
        // Copying closes the share panel; the test waits for that before opening the more menu.
        AppDriver.waitUntil(() -> share.getDialog() == null || !share.getDialog().isShowing(), 3000);

        detail.findViewById(R.id.ivBannerMore).performClick();
        MoreDialog more = dialog(detail, MoreDialog.class);
        withText(more.getDialog().getWindow().getDecorView(), detail.getString(R.string.txt_more_scan)).performClick();
        // Scan starts the capture fragment in a container, and the check compares it by getName.
        assertEquals(CaptureFragment.class.getName(), started(detail).getStringExtra(ContainerActivity.NAME_FRAGMENT));

        // The menu is opened again, because choosing an entry closed it.
        detail.findViewById(R.id.ivBannerMore).performClick();
        MoreDialog again = dialog(detail, MoreDialog.class);
        withText(again.getDialog().getWindow().getDecorView(), detail.getString(R.string.txt_more_feedback)).performClick();
        Intent feedback = started(detail);
        assertEquals(WebViewFragment.class.getCanonicalName(), feedback.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        // The feedback page is a web view whose argument bundle carries KEY_TYPE 1.
        assertEquals(1, args(feedback).getInt("KEY_TYPE"));
    }
}
