/*
 * Checks smaller rules without opening any screen. It covers the consent and login kept by
 * UserSession, the paging rules of BaseRecyclerViewModel through a stub subclass, the statuses
 * LoadStatusLayout shows, and a logging interceptor that must leave a response body unchanged. The
 * list tests read loadStatus and pageState as plain numbers set by handleLoadResult and showError.
 * The layout test feeds the same numbers to setStatus, which ties a view model's result to what
 * the layout shows.
 */
package com.dorvenix.gxzg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dorvenix.gxzg.backend.BackendServer;
import com.dorvenix.gxzg.base.BaseRecyclerViewModel;
import com.dorvenix.repository.model.UserEntity;

import java.util.Arrays;
import java.util.Collections;

import me.goldze.mvvmhabit.http.interceptor.logging.Level;
import me.goldze.mvvmhabit.http.interceptor.logging.LoggingInterceptor;
import me.goldze.mvvmhabit.widget.LoadStatusLayout;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.UserSession;

/**
 * The session store and the list rules the app's screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionAndListRulesTest {

    /**
     * A minimal list view model: loadData does nothing, and result() passes the test's list, more
     * flag and total straight to handleLoadResult.
     */
    static class Page extends BaseRecyclerViewModel<String> {
        Page(Application app) {
            super(app);
        }

        @Override
        public void loadData(boolean reset) {
        }

        void result(java.util.List<String> list, boolean more, int total) {
            handleLoadResult(list, more, total);
        }
    }

    @Test
    public void consentAndLoginAreKeptInTheSession() {
        // A fresh session has an empty consent value and no login; saving a user is enough to
        // count as logged in.
        assertEquals("", UserSession.getPrivacy());
        UserSession.setPrivacy("2026-12-15 20:00:00");
        assertEquals("2026-12-15 20:00:00", UserSession.getPrivacy());

        assertFalse(UserSession.getIsLogin());
        UserEntity user = new UserEntity();
        user.setPssid("p-1");
        UserSession.saveUser(user);
        assertTrue(UserSession.getIsLogin());
        assertEquals("p-1", UserSession.getUser().getPssid());
    }

    @Test
    public void listPagesReplaceThenAppendAndStopAtTheTotal() {
        Page page = new Page(RuntimeEnvironment.getApplication());
        // A first page (more=false) with 2 of 3 items replaces items, sets loadStatus to 11 and
        // pageState to 2.
        page.result(Arrays.asList("a", "b"), false, 3);
        assertEquals(Arrays.asList("a", "b"), page.items);
        assertEquals(11, page.loadStatus.get());
        assertEquals(2, page.pageState.get());

        // A call with more=true goes to moreItems instead. With a total of 3 now reached,
        // pageState becomes 6.
        page.result(Collections.singletonList("c"), true, 3);
        assertEquals(Collections.singletonList("c"), page.moreItems);
        assertEquals(6, page.pageState.get());

        // After refreshCommand, the next result counts as a first page again, and pageState
        // returns to 2.
        page.refreshCommand.execute();
        page.result(Arrays.asList("a", "b"), false, 3);
        assertEquals(2, page.pageState.get());

        // An empty first page with a total of 0 gives loadStatus 12, the status the layout test
        // shows with the no-data text.
        page.result(Collections.emptyList(), false, 0);
        assertEquals(12, page.loadStatus.get());
    }

    @Test
    public void networkErrorsShowTheNetworkStatusOthersTheEmptyOne() {
        Page page = new Page(RuntimeEnvironment.getApplication());
        // Code -1001 gives status 14, which the layout shows with the network-error text; another
        // code such as 100007 gives 12.
        page.showError(-1001, "offline");
        assertEquals(14, page.loadStatus.get());
        page.showError(100007, "expired");
        assertEquals(12, page.loadStatus.get());
    }

    @Test
    public void loadStatusLayoutShowsEachStatus() {
        Application app = RuntimeEnvironment.getApplication();
        // Inflated without a parent, so the root the inflater returns is the LoadStatusLayout
        // itself.
        LoadStatusLayout layout = (LoadStatusLayout) LayoutInflater.from(app).inflate(R.layout.recycler_refresh_v2, null);
        View list = layout.findViewById(R.id.recyclerView);
        TextView text = layout.findViewById(R.id.tv_empty);

        layout.setStatus(11);
        assertEquals(View.VISIBLE, list.getVisibility());
        layout.setStatus(12);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(app.getString(R.string.custom_loading_nodata), text.getText().toString());
        layout.setStatus(14);
        assertEquals(app.getString(R.string.toast_network_error), text.getText().toString());

        layout.setStatus(15);
        // Status 10 is set after 15 and must still show the loading indicator.
        layout.setStatus(10);
        assertEquals(View.VISIBLE, layout.findViewById(R.id.pbLoading).getVisibility());
        boolean[] focused = {false};
        // The action button of the empty view runs the action set here.
        layout.setOnFocusAction(v -> focused[0] = true);
        layout.findViewById(R.id.tv_empty_action).performClick();
        assertTrue(focused[0]);

        // fixCoordinatorLayout moves the empty view and the loading view down, by top margins of
        // 50 and 124.
        layout.fixCoordinatorLayout();
        assertEquals(50, ((ViewGroup.MarginLayoutParams) layout.getEmptyView().getLayoutParams()).topMargin);
        assertEquals(124, ((ViewGroup.MarginLayoutParams) layout.findViewById(R.id.llLoading).getLayoutParams()).topMargin);

        // A layout built in code, with no XML, still has a loading view that status 10 shows.
        LoadStatusLayout inCode = new LoadStatusLayout(app);
        inCode.setStatus(10);
        assertEquals(View.VISIBLE, inCode.findViewById(R.id.llLoading).getVisibility());
    }

    @Test
    public void theNetworkLogLeavesTheResponseAsItCame() throws Exception {
        BackendServer backend = AppDriver.startBackend();
        try {
            // The same request is sent twice, once through a plain client and once through a
            // client that logs at BASIC level, and the two bodies must be equal. The finally block
            // stops the backend even when an assert fails.
            Request request = new Request.Builder().url(backend.baseUrl() + "app_assets/app_strings.json").build();
            String plain = new OkHttpClient().newCall(request).execute().body().string();
            OkHttpClient logged = new OkHttpClient.Builder()
                    .addInterceptor(new LoggingInterceptor.Builder().loggable(true).setLevel(Level.BASIC).build()).build();
            assertEquals(plain, logged.newCall(request).execute().body().string());
        } finally {
            backend.stop();
        }
    }
}
