/*
 * Drives the search screen end to end under Robolectric. Each test opens SearchFragment inside a
 * ContainerActivity with a tab index and an optional preset keyword, works the real views, and
 * then checks three things: the intent the app starts next, the rows it shows, and what it stored
 * in the LitePal database. A local backend, started before each test, answers the app's requests,
 * and next() reads the application shadow's queue of started activities. Every page built by
 * open() is kept in opened, so tearDown can destroy it before the backend stops. The helpers find
 * fragments across nested fragment managers and find list rows by their visible text.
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
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorvenix.gxzg.backend.BackendServer;
import com.dorvenix.gxzg.base.ContainerActivity;
import com.dorvenix.gxzg.model.SearchHistory;
import com.dorvenix.gxzg.model.WebSiteEntity;
import com.dorvenix.gxzg.module.capture.CaptureFragment;
import com.dorvenix.gxzg.module.main.MainActivity;
import com.dorvenix.gxzg.module.product.detail.ProductDetailFragment;
import com.dorvenix.gxzg.module.search.SearchContentFragment;
import com.dorvenix.gxzg.module.search.SearchFragment;
import com.dorvenix.gxzg.module.search.company.CompanyFragment;
import com.dorvenix.gxzg.module.search.companyaddress.CompanyAddressFragment;
import com.dorvenix.gxzg.module.search.product.ProductFragment;
import com.dorvenix.gxzg.module.search.website.WebSiteFragment;
import com.dorvenix.gxzg.module.webview.WebViewFragment;
import com.dorvenix.gxzg.module.webview.WebViewX5Fragment;
import com.dorvenix.gxzg.ui.dialog.MessageDialog;
import com.dorvenix.repository.model.ProductEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.ApStatusManager;

/**
 * The search screen: its company, website and product tabs against the backend replacement, the
 * search and browse histories of a tab, and the search bar's back and scan buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class SearchTest {
    /**
     * A fresh server is started in every setUp. The test that runs without a backend sets this to
     * null, so tearDown skips stop().
     */
    private BackendServer backend;
    private Application app;
    /**
     * Holds the controller of every page open() built, in build order, so tearDown can run the
     * rest of each page's lifecycle.
     */
    private final List<ActivityController<ContainerActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.startBackend();
        app = RuntimeEnvironment.getApplication();
        // With status -1, a ContainerActivity sends the user to MainActivity and finishes (see
        // StartRulesTest), so the status is set to 0 before any page is opened.
        ApStatusManager.getInstance().setApStatus(0);
    }

    @After
    public void tearDown() {
        // the pages' fragments leave the (process-wide) event bus only when destroyed
        for (ActivityController<ContainerActivity> page : opened) {
            // setup() left each page resumed, so the lifecycle is run down in order: pause, stop,
            // then destroy.
            page.pause().stop().destroy();
        }
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void searchingCompaniesListsTheMatchesAndARowOpensTheCompany() throws Exception {
        // Tab 0 with no preset key does not search on open; nothing is listed until type() submits
        // a keyword.
        Activity page = search(0, null);
        type(page, "绿源");
        View list = view(page, CompanyFragment.class);
        // Results arrive from the backend asynchronously, so the test polls, for up to 10 seconds,
        // for one known row before it reads the whole text list.
        AppDriver.waitUntil(() -> AppDriver.texts(list).contains("杭州绿源茶业有限公司"), 10000);
        List<String> texts = AppDriver.texts(list);
        // Both matches and the total line must be present and a non-matching company absent, which
        // shows the backend filters by the keyword.
        assertTrue(texts.toString(), texts.contains("共找到2家企业"));
        assertTrue(texts.contains("杭州绿源食品有限公司"));
        assertFalse(texts.contains("上海康宁日化用品有限公司"));

        // row() climbs from the matching TextView up to the RecyclerView item, so the click
        // reaches the row's own listener.
        row(list, "杭州绿源食品有限公司").performClick();
        Intent next = next();
        assertEquals(CompanyAddressFragment.class.getName(), next.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        assertEquals("1001", args(next).getString("KEY_COMPANY_ADDRESS"));
        // Opening a result is what stores the keyword: exactly one history entry must exist, with
        // type 0, the same value as the tab index used. The concatenated dump of all entries is
        // the assert message, so a failure shows everything stored.
        List<SearchHistory> history = stored(SearchHistory.class);
        StringBuilder all = new StringBuilder();
        for (SearchHistory h : history) all.append(h.getType()).append(h.getKey()).append(h.getSaveTime()).append(';');
        assertEquals(all.toString(), 1, history.size());
        assertEquals("绿源", history.get(0).getKey());
        assertEquals(0, history.get(0).getType());
    }

    @Test
    public void aPresetKeyFindsNoCompanyAndSwitchingToProductsSearchesItThere() throws Exception {
        // A preset key is searched as soon as the page opens, without pressing the button, and is
        // copied into the search box.
        Activity page = search(0, "纯牛奶");
        View companies = view(page, CompanyFragment.class);
        AppDriver.waitUntil(() -> AppDriver.texts(companies).contains(app.getString(R.string.txt_empty_search)), 10000);
        assertEquals("纯牛奶", ((EditText) page.findViewById(R.id.searchEdit)).getText().toString());

        ((ViewPager) page.findViewById(R.id.viewPager)).setCurrentItem(2);
        View products = view(page, ProductFragment.class);
        AppDriver.waitUntil(() -> AppDriver.texts(products).contains("高钙纯牛奶 1L"), 10000);
        assertTrue(AppDriver.texts(products).contains("有机纯牛奶 250ml"));
        assertFalse(AppDriver.texts(products).contains("原味苏打饼干 200g"));
        assertEquals(app.getString(R.string.txt_search_product), ((EditText) page.findViewById(R.id.searchEdit)).getHint().toString());

        row(products, "有机纯牛奶 250ml").performClick();
        Intent next = next();
        assertEquals(ProductDetailFragment.class.getName(), next.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        assertEquals("1001", args(next).getString("KEY_ID"));
        assertEquals("6901234567892", args(next).getString("KEY_BAR_CODE"));
        // Opening a product also records it locally; stored() sorts newest first, so get(0) is the
        // product opened last.
        assertEquals("有机纯牛奶 250ml", stored(ProductEntity.class).get(0).getProductName());
    }

    @Test
    public void websiteResultsOpenTheSiteOfACompanyOnly() throws Exception {
        Activity page = search(1, "乳业");
        View list = view(page, WebSiteFragment.class);
        AppDriver.waitUntil(() -> AppDriver.texts(list).contains("乳业资讯网"), 10000);
        assertTrue(AppDriver.texts(list).contains("华北乳业官网"));
        assertFalse(AppDriver.texts(list).contains("南方糖业"));

        // A result with no company link must do nothing: after a short wait, no activity may have
        // started and no website may be stored.
        row(list, "乳业资讯网").performClick();
        AppDriver.waitUntil(() -> true, 100);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(stored(WebSiteEntity.class).isEmpty());

        // A result with a company opens the X5 web view on a portal address built from the site's
        // official address and the company id.
        row(list, "华北乳业官网").performClick();
        Intent next = next();
        assertEquals(WebViewX5Fragment.class.getName(), next.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        assertEquals("https://m.portal.example/detail/web?officialUrl=www.huabei-dairy.example&companyId=1005&app=1",
                args(next).getString("KEY_URL"));
        assertEquals("华北乳业官网", stored(WebSiteEntity.class).get(0).getName());
    }

    @Test
    public void aTabKeepsItsSearchesAndBrowsedCompaniesUntilCleared() throws Exception {
        // Visiting a company page first fills the browse history that the search page shows later.
        Bundle company = new Bundle();
        company.putString("KEY_COMPANY_ADDRESS", "1002");
        Activity detail = open(CompanyAddressFragment.class.getName(), company);
        AppDriver.waitUntil(() -> AppDriver.texts(detail.getWindow().getDecorView()).contains("陈晓东"), 10000);

        Activity page = search(0, null);
        View content = view(page, SearchContentFragment.class);
        // Before any search, the content fragment lists the browsed company beside the empty
        // search-history text.
        AppDriver.waitUntil(() -> AppDriver.texts(content).contains("上海康宁日化用品有限公司"), 5000);
        assertTrue(AppDriver.texts(content).contains(app.getString(R.string.search_history_empty)));
        type(page, "康宁");
        View list = view(page, CompanyFragment.class);
        AppDriver.waitUntil(() -> AppDriver.texts(list).contains("共找到1家企业"), 10000);

        // emptying the box shows the history again, with the keyword as a tag
        page.findViewById(R.id.ivClear).performClick();
        AppDriver.waitUntil(() -> AppDriver.texts(content).contains("康宁"), 5000);
        assertEquals("", ((EditText) page.findViewById(R.id.searchEdit)).getText().toString());
        ((View) find(content, "康宁").getParent()).performClick();
        AppDriver.waitUntil(() -> content.findViewById(R.id.container).isShown(), 5000);
        assertEquals("康宁", ((EditText) page.findViewById(R.id.searchEdit)).getText().toString());
        assertFalse(content.findViewById(R.id.historyPanel).isShown());
        // Clearing the box again brings the panel back, so the browsed company's row can be
        // clicked.
        page.findViewById(R.id.ivClear).performClick();
        AppDriver.waitUntil(() -> content.findViewById(R.id.historyPanel).isShown(), 5000);
        row(content, "上海康宁日化用品有限公司").performClick();
        Intent next = next();
        assertEquals(CompanyAddressFragment.class.getName(), next.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        assertEquals("1002", args(next).getString("KEY_COMPANY_ADDRESS"));
        // The browse entry carries the company's hash value as well as its id.
        assertEquals("c1002", args(next).getString("KEY_HASH_VALUE"));

        // Each clear button asks first through a MessageDialog; confirm() presses the dialog's
        // positive button and waits until it is gone.
        content.findViewById(R.id.clearSearch).performClick();
        confirm(page);
        AppDriver.waitUntil(() -> AppDriver.texts(content).contains(app.getString(R.string.search_history_empty)), 5000);
        content.findViewById(R.id.clearBrowse).performClick();
        confirm(page);
        AppDriver.waitUntil(() -> AppDriver.texts(content).contains(app.getString(R.string.search_browse_empty)), 5000);
        assertFalse(AppDriver.texts(content).contains("上海康宁日化用品有限公司"));
        // After both clears, no SearchHistory row is left in the database.
        assertTrue(stored(SearchHistory.class).isEmpty());
    }

    @Test
    public void aProductSearchWithNoHitShowsTheAdvertOfTheKeyword() throws Exception {
        // Product tab with a keyword that matches no product: an advert tied to the keyword is
        // shown instead of the empty text.
        Activity page = search(2, "奶粉");
        View list = view(page, ProductFragment.class);
        AppDriver.waitUntil(() -> AppDriver.texts(list).contains("婴幼儿奶粉产品信息查询"), 10000);
        assertFalse(AppDriver.texts(list).contains(app.getString(R.string.txt_empty_search)));
        list.findViewById(R.id.layoutAd).performClick();
        Intent next = next();
        assertEquals(WebViewFragment.class.getName(), next.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        // The advert page is served by the local backend, so its address starts with baseUrl().
        assertEquals(backend.baseUrl() + "buy/page/ad_milk.html", args(next).getString("KEY_URL"));
    }

    @Test
    public void aSearchWithoutTheBackendSaysTheNetworkFailed() throws Exception {
        // The backend is stopped before the page opens, and the field is nulled so tearDown does
        // not stop it a second time. The 15-second wait leaves room for the request to fail.
        backend.stop();
        backend = null;
        Activity page = search(0, "绿源");
        View list = view(page, CompanyFragment.class);
        AppDriver.waitUntil(() -> AppDriver.texts(list).contains(app.getString(R.string.toast_network_error)), 15000);
    }

    @Test
    public void scanOpensTheCameraAndBackReturnsToTheMainScreen() throws Exception {
        Activity page = search(0, null);
        // Camera and storage are granted up front, so the scan button opens the capture page
        // itself rather than a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.findViewById(R.id.ivScan).performClick();
        assertEquals(CaptureFragment.class.getName(), next().getStringExtra(ContainerActivity.NAME_FRAGMENT));

        // Back does not only finish the page: it also starts MainActivity.
        page.findViewById(R.id.ivBack).performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    private Activity search(int index, String key) {
        // KEY_SEARCH_INDEX picks the tab; the tests use 0 for companies, 1 for websites and 2 for
        // products. KEY_SEARCH_KEY is left out when key is null, so no search runs on open.
        Bundle args = new Bundle();
        args.putInt("KEY_SEARCH_INDEX", index);
        if (key != null) {
            args.putString("KEY_SEARCH_KEY", key);
        }
        return open(SearchFragment.class.getCanonicalName(), args);
    }

    private Activity open(String fragment, Bundle args) {
        // The fragment's name and arguments travel in the NAME_FRAGMENT and BUNDLE extras. setup()
        // takes the activity through create, start and resume before it is returned.
        Intent intent = new Intent(app, ContainerActivity.class).putExtra(ContainerActivity.NAME_FRAGMENT, fragment)
                .putExtra(ContainerActivity.BUNDLE, args);
        ActivityController<ContainerActivity> page = Robolectric.buildActivity(ContainerActivity.class, intent).setup();
        // Recorded here so that tearDown destroys every page, including those built through
        // search().
        opened.add(page);
        return page.get();
    }

    /** Types the keyword into the search box and presses the search button. */
    private static void type(Activity page, String keyword) {
        ((EditText) page.findViewById(R.id.searchEdit)).setText(keyword);
        page.findViewById(R.id.tvSearch).performClick();
    }

    private static void confirm(Activity page) throws Exception {
        // Waits up to 3 seconds for the dialog to appear, clicks its positive button, then waits
        // for the dialog to go, so the next step sees the effect of the confirmed action.
        FragmentManager fm = ((FragmentActivity) page).getSupportFragmentManager();
        AppDriver.waitUntil(() -> fragment(fm, MessageDialog.class) != null, 3000);
        MessageDialog dialog = fragment(fm, MessageDialog.class);
        dialog.getDialog().findViewById(R.id.positive_txt).performClick();
        AppDriver.waitUntil(() -> fragment(fm, MessageDialog.class) == null, 3000);
    }

    /** The page the app started next (waits for it). */
    static Intent next() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the lambda hand back the intent it took.
        Intent[] found = new Intent[1];
        // permission requests are activities too: skip them
        AppDriver.waitUntil(() -> (found[0] = shadowOf(app).getNextStartedActivity()) != null
                && found[0].getComponent() != null, 10000);
        return found[0];
    }

    /** What the app keeps in its local database, newest first. */
    private static <T> List<T> stored(Class<T> type) {
        // Returns at most 100 rows, sorted by saveTime in descending order.
        return LitePal.limit(100).order("saveTime desc").find(type);
    }

    static Bundle args(Intent page) {
        return page.getBundleExtra(ContainerActivity.BUNDLE);
    }

    /** The view of the first fragment of the type, searched through all nested fragments. */
    static View view(Activity page, Class<? extends Fragment> type) throws Exception {
        FragmentManager fm = ((FragmentActivity) page).getSupportFragmentManager();
        // The fragment can exist before its view has been created, so both are awaited, for up to
        // 5 seconds.
        AppDriver.waitUntil(() -> fragment(fm, type) != null && fragment(fm, type).getView() != null, 5000);
        return fragment(fm, type).getView();
    }

    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        // Walks a copy of each manager's list, depth first: a fragment's children are searched
        // before its later siblings. Only added fragments are asked for their child manager.
        for (Fragment f : new ArrayList<>(fm.getFragments())) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T found = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list row that shows the text. */
    static View row(View root, String text) {
        // Fails with the text as the message when nothing shows that text. Otherwise it climbs to
        // the view whose parent is a RecyclerView, so the text must sit inside a list item.
        View view = find(root, text);
        assertNotNull(text, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static View find(View view, String text) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden panels
        // never match. Otherwise the first TextView in depth-first order whose whole text equals
        // the given text is returned.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
