/*
 * Drives the comment, dimension-search and company-statement screens under Robolectric against a
 * BackendServer that is started for every test and stopped after it. Each test opens a screen in
 * one of three ways: through BuyTest.container, through BuyTest.open, or by building a
 * ContainerActivity from an intent that another screen started. It then waits with
 * AppDriver.waitUntil for the asynchronous loads and asserts on view texts, toasts and the next
 * started intent. Small helpers find the hosted fragment, its RecyclerView, a view by its label or
 * by its type. post() writes straight to the backend with the signed-in user's pssid, so tests can
 * seed or change server state outside the UI. Tests that need a user call BuyTest.login first; the
 * others run as a guest.
 */
package com.dorvenix.gxzg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvenix.gxzg.backend.BackendServer;
import com.dorvenix.gxzg.module.comment.release.ReleaseCommentFragment;
import com.dorvenix.gxzg.module.comment.releaselist.ReleaseListFragment;
import com.dorvenix.gxzg.module.dimen.detail.DimenDetailActivity;
import com.dorvenix.gxzg.module.dimen.dimen.DimenSearchActivity;
import com.dorvenix.gxzg.module.statement.PubStatementFragment;
import com.dorvenix.gxzg.module.statement.companystate.CompanyStateListFragment;
import com.dorvenix.gxzg.module.user.sms.SmsLoginFragment;
import com.dorvenix.gxzg.module.webview.WebViewFragment;
import com.dorvenix.gxzg.base.ContainerActivity;
import com.dorvenix.gxzg.ui.dialog.ActionSheetDialog;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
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
 * Comments (list, publish), the dimension searches with their details, and a company's
 * statements (list, delete, edit).
 */
@RunWith(RobolectricTestRunner.class)
public class CommentDimenStatementTest {
    /**
     * A new server is started for every test in setUp and stopped in tearDown.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.startBackend();
        // Set on the shared ApStatusManager instance before every test, so each test starts from
        // the same status whatever an earlier one left.
        ApStatusManager.getInstance().setApStatus(0);
    }

    @After
    public void tearDown() {
        // Runs even after tests that stop the server themselves part way through.
        backend.stop();
    }

    /**
     * Arguments naming the object whose comments are listed or written: id 1001, object type "2"
     * and a bar code. CompanyTest's company page passes type "1" under the same key.
     */
    private static Bundle product() {
        Bundle args = new Bundle();
        args.putString("KEY_RELEASE_COMMENT_OBJECT_ID", "1001");
        args.putString("KEY_RELEASE_COMMENT_OBJECT_TYPE", "2");
        args.putString("KEY_BAR_CODE", "6901234567892");
        return args;
    }

    /**
     * Waits up to 5 s until the fragment in R.id.content exists and also has its view. Both checks
     * are needed because a fragment can be found before its view is created, and callers go
     * straight to getView().
     */
    private static Fragment content(Activity page) throws Exception {
        FragmentActivity activity = (FragmentActivity) page;
        AppDriver.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content) != null
                && activity.getSupportFragmentManager().findFragmentById(R.id.content).getView() != null, 5000);
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * Every list screen here uses the id R.id.recyclerView. The fragment's view must already
     * exist, which content() ensures.
     */
    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    /**
     * Searches the whole window, title bar included, for a view showing the string resource's
     * text, so toolbar actions can be clicked by their label.
     */
    private static View action(Activity page, int text) {
        return BuyTest.withText(page.getWindow().getDecorView(), page.getString(text));
    }

    /**
     * Depth-first and pre-order: the root itself is returned if it has the type, then each child
     * subtree is searched left to right, so the first match in layout order wins. Returns null
     * when nothing matches.
     */
    private static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A form POST to the backend replacement, as the signed-in user. */
    static void post(BackendServer backend, String path, String... pairs) throws Exception {
        // The signed-in user's pssid always goes first, so a user must be saved in UserSession
        // before calling. The varargs are then read as key, value, key, value; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        FormBody.Builder form = new FormBody.Builder().add("pssid", UserSession.getUser().getPssid());
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1]);
        }
        // Sent synchronously on a new client. The reply is closed unread, which releases the
        // connection, and its status is not looked at.
        new OkHttpClient().newCall(new Request.Builder().url(backend.baseUrl() + path).post(form.build()).build()).execute().close();
    }

    // ---- comments ----

    @Test
    public void theCommentListShowsTheObjectsCommentsAndAGuestIsSentToLogIn() throws Exception {
        // The list loads without a login. The backend holds two comments for object 1001, and the
        // text checked next sits in row 0.
        Activity page = BuyTest.container(ReleaseListFragment.class, product());
        RecyclerView list = list(content(page));
        AppDriver.waitUntil(() -> BuyTest.count(list) == 2, 5000);
        assertTrue(AppDriver.texts(BuyTest.row(list, 0)).contains("口感不错，日期也很新鲜，会回购。"));
        // The header is formatted from the count, so the 2 here must agree with the two rows
        // waited for above.
        assertTrue(AppDriver.texts(page.getWindow().getDecorView()).contains(page.getString(R.string.txt_header_release_list_count, 2)));

        // For a guest, the write action does not open the form. It shows the please-login toast
        // and starts SmsLoginFragment in a ContainerActivity instead.
        action(page, R.string.txt_release_comment).performClick();
        assertEquals(page.getString(R.string.toast_please_login), ShadowToast.getTextOfLatestToast());
        assertEquals(SmsLoginFragment.class.getCanonicalName(), BuyTest.started(page).getStringExtra(ContainerActivity.NAME_FRAGMENT));
    }

    @Test
    public void publishingACommentAddsItToTheOpenList() throws Exception {
        // Signed in, the same write action opens ReleaseCommentFragment rather than the login
        // screen.
        BuyTest.login(backend);
        Activity listPage = BuyTest.container(ReleaseListFragment.class, product());
        RecyclerView list = list(content(listPage));
        AppDriver.waitUntil(() -> BuyTest.count(list) == 2, 5000);
        action(listPage, R.string.txt_release_comment).performClick();
        // The started intent is kept and used twice below, to build two separate writer
        // activities: one for the refused text and one for the accepted text.
        Intent write = BuyTest.started(listPage);
        assertEquals(ReleaseCommentFragment.class.getCanonicalName(), write.getStringExtra(ContainerActivity.NAME_FRAGMENT));

        // too short: refused on the spot
        Activity tooShort = Robolectric.buildActivity(ContainerActivity.class, write).setup().get();
        ((EditText) content(tooShort).getView().findViewById(R.id.etContent)).setText("好");
        // A single character is refused locally: the toast is there at once without any wait, and
        // the writer stays open.
        content(tooShort).getView().findViewById(R.id.tvRelease).performClick();
        assertEquals(tooShort.getString(R.string.toast_release_content_photo), ShadowToast.getTextOfLatestToast());
        assertFalse(tooShort.isFinishing());

        // A second activity built from the same intent, so this attempt starts from an empty form.
        Activity writer = Robolectric.buildActivity(ContainerActivity.class, write).setup().get();
        ((EditText) content(writer).getView().findViewById(R.id.etContent)).setText("牛奶很新鲜，包装完好。");
        content(writer).getView().findViewById(R.id.tvRelease).performClick();
        // Finishing is the signal that publishing is done; the success toast is checked after it.
        AppDriver.waitUntil(writer::isFinishing, 5000);
        assertEquals(writer.getString(R.string.toast_release_success), ShadowToast.getTextOfLatestToast());
        // The list page opened before the writer grows to three rows without being reopened. The
        // new comment is first, in row 0, together with the signed-in user's name.
        AppDriver.waitUntil(() -> BuyTest.count(list) == 3, 5000);
        assertTrue(AppDriver.texts(BuyTest.row(list, 0)).contains("牛奶很新鲜，包装完好。"));
        assertTrue(AppDriver.texts(BuyTest.row(list, 0)).contains("张三"));
    }

    @Test
    public void aCommentWhosePictureCannotBeSentSaysTheNetworkIsDown() throws Exception {
        BuyTest.login(backend);
        // Opened directly with the product() arguments, skipping the list page.
        Activity writer = BuyTest.container(ReleaseCommentFragment.class, product());
        Fragment form = content(writer);
        LocalMedia picture = new LocalMedia();
        picture.setPath(File.createTempFile("comment", ".png").getPath());
        picture.setMimeType("image/png");
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(picture);
        // Hands the form a picked picture the way a picture selector result arrives: through
        // onActivityResult, with the selection list under PictureConfig.EXTRA_RESULT_SELECTION.
        // The path points to a real, empty temporary file.
        form.onActivityResult(188, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, chosen));
        // The server is stopped after the pick and before publishing, so sending the picture
        // cannot connect.
        backend.stop();
        ((EditText) form.getView().findViewById(R.id.etContent)).setText("牛奶很新鲜，包装完好。");
        form.getView().findViewById(R.id.tvRelease).performClick();
        // The failure is reported asynchronously, so the test waits on the toast text itself
        // before checking that the writer stays open.
        AppDriver.waitUntil(() -> writer.getString(R.string.no_network).equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertFalse(writer.isFinishing());
    }

    // ---- dimensions ----

    private static DimenSearchActivity dimenSearch(int type, String keyword) throws Exception {
        // Only KEY_SEARCH_TYPE is passed in. The keyword is typed and then submitted through the
        // IME search action, as pressing search on the keyboard would do. The activity is returned
        // before any results load, so callers wait for the lists themselves.
        Bundle extras = new Bundle();
        extras.putInt("KEY_SEARCH_TYPE", type);
        DimenSearchActivity search = BuyTest.open(DimenSearchActivity.class, extras);
        EditText field = search.findViewById(R.id.etSearch);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    @Test
    public void aDimensionSearchListsMatchesAndOpensTheirDetail() throws Exception {
        // Type 7 gives the title asserted next. The hot-key list loads its two entries separately
        // from the results.
        DimenSearchActivity search = dimenSearch(7, "康宁");
        assertTrue(AppDriver.texts(search.getWindow().getDecorView()).contains("网上药店查询"));
        RecyclerView hotKeys = search.findViewById(R.id.rvHotKey);
        AppDriver.waitUntil(() -> BuyTest.count(hotKeys) == 2, 5000);
        assertTrue(AppDriver.texts(BuyTest.row(hotKeys, 1)).contains("安心"));
        // Results live in a fragment inside R.id.flContainer, not in the activity's own views.
        Fragment results = search.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        RecyclerView list = list(results);
        // The count is 1, yet row 0 holds the summary line and row 1 holds the match, so row
        // indexes run one ahead of the count.
        AppDriver.waitUntil(() -> BuyTest.count(list) == 1, 5000);
        assertTrue(AppDriver.texts(BuyTest.row(list, 0)).toString(), AppDriver.texts(BuyTest.row(list, 0)).contains("共找到1家网上药店"));
        assertTrue(AppDriver.texts(BuyTest.row(list, 1)).contains("杭州康宁大药房连锁有限公司"));

        // Tapping the match starts DimenDetailActivity with the match's id, "ds1", under KEY_ID.
        BuyTest.row(list, 1).performClick();
        Intent open = BuyTest.started(search);
        assertEquals(DimenDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("ds1", open.getStringExtra("KEY_ID"));
        // Built from that intent. Its content rows and its domain text each load asynchronously,
        // so both are awaited before asserting.
        DimenDetailActivity detail = Robolectric.buildActivity(DimenDetailActivity.class, open).setup().get();
        RecyclerView rows = detail.findViewById(R.id.rvContent);
        AppDriver.waitUntil(() -> rows.getAdapter().getItemCount() > 0, 5000);
        assertTrue(AppDriver.texts(detail.getWindow().getDecorView()).contains("网上药店详情"));
        TextView domain = detail.findViewById(R.id.domainUrlText);
        AppDriver.waitUntil(() -> domain.getText().length() > 0, 5000);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.drugStoreLayout).getVisibility());
        assertTrue(AppDriver.texts(detail.getWindow().getDecorView()).contains("主办单位：杭州康宁大药房连锁有限公司"));

        // The domain link opens WebViewFragment in a container, with the site's URL under KEY_URL.
        domain.performClick();
        Intent web = BuyTest.started(detail);
        assertEquals(WebViewFragment.class.getCanonicalName(), web.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        assertEquals("http://www.kangning-yao.example", BuyTest.args(web).getString("KEY_URL"));
    }

    @Test
    public void aDimensionTypePastTheBannerTypesStillOpens() throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("KEY_SEARCH_TYPE", 8);
        DimenSearchActivity search = BuyTest.open(DimenSearchActivity.class, extras);
        assertFalse(search.isFinishing());
        assertEquals(View.VISIBLE, search.findViewById(R.id.etSearch).getVisibility());
    }

    @Test
    public void aSearchWithoutMatchesShowsTheEmptyPage() throws Exception {
        // A keyword that the backend has no match for.
        DimenSearchActivity search = dimenSearch(3, "没有这家企业");
        Fragment results = search.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // The empty view belongs to the results fragment. isShown is true only when every ancestor
        // is visible too.
        AppDriver.waitUntil(() -> results.getView().findViewById(R.id.tv_empty).isShown(), 5000);
        assertEquals(0, BuyTest.count(list(results)));
    }

    @Test
    public void pushingADimensionNeedsLoginThenSavesIt() throws Exception {
        // The same extras serve both the guest activity and the signed-in one.
        Bundle extras = new Bundle();
        extras.putInt("KEY_SEARCH_TYPE", 3);
        DimenSearchActivity guest = BuyTest.open(DimenSearchActivity.class, extras);
        // For a guest, the push action goes straight to SmsLoginFragment.
        action(guest, R.string.txt_action_push).performClick();
        assertEquals(SmsLoginFragment.class.getCanonicalName(), BuyTest.started(guest).getStringExtra(ContainerActivity.NAME_FRAGMENT));

        BuyTest.login(backend);
        DimenSearchActivity user = BuyTest.open(DimenSearchActivity.class, extras);
        action(user, R.string.txt_action_push).performClick();
        // After the login a new activity is opened, and the push is awaited through its success
        // toast.
        AppDriver.waitUntil(() -> user.getString(R.string.toast_post_dimen_success).equals(ShadowToast.getTextOfLatestToast()), 5000);
        // Success is also checked on the stored session: the first saved dimension module carries
        // the searched type, 3, as its moduleId.
        assertEquals(3, UserSession.getDimenModule().get(0).moduleId);
    }

    // ---- company statements ----

    private static Bundle company() {
        // KEY_COMPANY_ADDRESS carries the company id 1001, the same key that the company page
        // uses.
        Bundle args = new Bundle();
        args.putString("KEY_COMPANY_ADDRESS", "1001");
        return args;
    }

    @Test
    public void aCompanysStatementIsShownEditedAndSaved() throws Exception {
        BuyTest.login(backend);
        Activity page = BuyTest.container(CompanyStateListFragment.class, company());
        RecyclerView list = list(content(page));
        // Company 1001 has one statement. As in the dimension list, it is found in row 1, one past
        // the count.
        AppDriver.waitUntil(() -> BuyTest.count(list) == 1, 5000);
        List<String> texts = AppDriver.texts(BuyTest.row(list, 1));
        assertTrue(texts.toString(), texts.toString().contains("关于食品生产许可证信息的声明"));

        // Tapping the statement starts PubStatementFragment in a container to edit it. The edit
        // form's first EditText is found by its type.
        BuyTest.row(list, 1).performClick();
        Intent edit = BuyTest.started(page);
        assertEquals(PubStatementFragment.class.getName(), edit.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        Activity editor = Robolectric.buildActivity(ContainerActivity.class, edit).setup().get();
        EditText field = first(content(editor).getView(), EditText.class);
        // Waits until the existing content has arrived before typing the replacement.
        AppDriver.waitUntil(() -> field.getText().toString().startsWith("本公司食品生产许可证"), 5000);
        field.setText("证书已换发，以公示信息为准。");
        action(editor, R.string.txt_action_push).performClick();
        // The editor finishes on success. Back on the list, row 1 shows the new content without
        // the list being reopened; its view holder is null until it is laid out, hence the null
        // check in the wait.
        AppDriver.waitUntil(editor::isFinishing, 5000);
        assertEquals(editor.getString(R.string.commit_success), ShadowToast.getTextOfLatestToast());
        AppDriver.waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null && AppDriver.texts(
                list.findViewHolderForAdapterPosition(1).itemView).toString().contains("证书已换发，以公示信息为准。"), 5000);
    }

    @Test
    public void aPictureThatCannotBeUploadedSaysWhy() throws Exception {
        BuyTest.login(backend);
        Activity page = BuyTest.container(CompanyStateListFragment.class, company());
        RecyclerView list = list(content(page));
        AppDriver.waitUntil(() -> BuyTest.count(list) == 1, 5000);
        BuyTest.row(list, 1).performClick();
        Activity editor = Robolectric.buildActivity(ContainerActivity.class, BuyTest.started(page)).setup().get();
        Fragment form = content(editor);
        EditText field = first(form.getView(), EditText.class);
        // The form must have loaded the existing statement before a picture is picked and pushed.
        AppDriver.waitUntil(() -> field.getText().length() > 0, 5000);
        // the picked picture is gone from the phone before it is sent
        LocalMedia picked = new LocalMedia();
        // A path in the cache dir to a file that is never created.
        picked.setPath(new File(editor.getCacheDir(), "gone.jpg").getPath());
        picked.setMimeType("image/jpeg");
        // This time the result intent is built with PictureSelector.putIntentResult, unlike the
        // comment test, which fills the extra by hand.
        form.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
        action(editor, R.string.txt_action_push).performClick();
        // The error toast names the missing file, and the editor stays open.
        AppDriver.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("gone.jpg"), 5000);
        assertFalse(editor.isFinishing());
    }

    @Test
    public void aFailedLoadMoreOfStatementsFetchesThatPageOnTheNextTry() throws Exception {
        BuyTest.login(backend);
        // Ten more statements for company 1001 are saved through the API, each with numbered
        // content. Together with the one already there, that makes eleven.
        for (int i = 1; i <= 10; i++) {
            post(backend, "appV1/CompanyDeclare/Save", "id", "ap1", "companyId", "1001", "moduleName", "adminsanction",
                    "title", "关于行政处罚整改情况的声明", "content", "整改情况说明第" + i + "条");
        }
        Activity page = BuyTest.container(CompanyStateListFragment.class, company());
        Fragment fragment = content(page);
        RecyclerView list = list(fragment);
        // The first page shows ten of the eleven, leaving one for load-more.
        AppDriver.waitUntil(() -> BuyTest.count(list) == 10, 5000);
        TwinklingRefreshLayout refresh = fragment.getView().findViewById(R.id.refreshLayout);
        // the session ends elsewhere, so the second page is refused
        post(backend, "appV1/User/Logout");
        refresh.startLoadMore();
        // A refused page shows the empty view.
        AppDriver.waitUntil(() -> fragment.getView().findViewById(R.id.tv_empty).isShown(), 5000);

        // After logging in again, the next load-more must ask for that same second page rather
        // than skip past it.
        BuyTest.login(backend);
        refresh.startLoadMore();
        AppDriver.waitUntil(() -> BuyTest.count(list) == 11, 5000);
        // Row 11 is the eleventh data row, under the one-row offset seen above. It holds the
        // statement that existed before the ten posts.
        assertTrue(AppDriver.texts(BuyTest.row(list, 11)).toString().contains("本公司食品生产许可证"));
    }

    @Test
    public void deletingAStatementAsksFirstAndLeavesTheEmptyPage() throws Exception {
        BuyTest.login(backend);
        Activity page = BuyTest.container(CompanyStateListFragment.class, company());
        Fragment fragment = content(page);
        RecyclerView list = list(fragment);
        AppDriver.waitUntil(() -> BuyTest.count(list) == 1, 5000);
        // A long press opens a ListPopupWindow, read from the Robolectric shadow of the
        // application. Its first item is the delete action.
        BuyTest.row(list, 1).performLongClick();
        ListPopupWindow options = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
        assertEquals(page.getString(R.string.action_del), options.getListView().getAdapter().getItem(0));
        options.performItemClick(0);
        // Choosing delete does not remove anything yet. An ActionSheetDialog asks first, and only
        // tapping delete there removes the row.
        ActionSheetDialog sheet = BuyTest.dialog((FragmentActivity) page, ActionSheetDialog.class);
        BuyTest.withText(sheet.getDialog().getWindow().getDecorView(), page.getString(R.string.action_del)).performClick();
        AppDriver.waitUntil(() -> BuyTest.count(list) == 0, 5000);
        assertEquals(page.getString(R.string.del_success), ShadowToast.getTextOfLatestToast());
        AppDriver.waitUntil(() -> fragment.getView().findViewById(R.id.tv_empty).isShown(), 5000);

        // A fresh page also shows the empty view, so the deletion reached the backend and not only
        // the open list.
        Activity again = BuyTest.container(CompanyStateListFragment.class, company());
        Fragment reloaded = content(again);
        AppDriver.waitUntil(() -> reloaded.getView().findViewById(R.id.tv_empty).isShown(), 5000);
    }
}
