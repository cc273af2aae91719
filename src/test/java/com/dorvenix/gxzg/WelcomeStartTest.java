/*
 * Drives the app's welcome screen under Robolectric against a local HTTP backend that is started
 * before every test and stopped after it. A test launches the screen, waits for the privacy dialog
 * or the skip countdown to appear, then acts by clicking views or calling span handlers. It
 * asserts on the consent value in UserSession and on the intents the screen starts. The tests
 * share UserSession, so those that must not see the dialog store a consent value before launching.
 * Some tests take the backend away or feed the view model their own advert, which checks that
 * every failure path still ends on MainActivity.
 */
package com.dorvenix.gxzg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.dorvenix.gxzg.backend.BackendServer;
import com.dorvenix.gxzg.base.ContainerActivity;
import com.dorvenix.gxzg.module.main.MainActivity;
import com.dorvenix.gxzg.module.welcome.WelComeActivity;
import com.dorvenix.gxzg.module.welcome.WelComeViewModel;
import com.dorvenix.gxzg.module.webview.WebViewFragment;
import com.dorvenix.gxzg.ui.dialog.PrivacyDialog;
import com.dorvenix.repository.model.BuyHomePageEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import unnamed.UserSession;

/**
 * The start: privacy consent, the start-page advert from the backend replacement, and the way on
 * to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WelcomeStartTest {
    /**
     * Server for the current test; a test may stop it itself and set this to null.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        // aFailedStartRequestStillLeadsToTheMainScreen stops the server early and nulls the field,
        // so this check keeps teardown from stopping it a second time.
        if (backend != null) {
            backend.stop();
        }
    }

    private PrivacyDialog privacyDialog(Activity welcome) throws Exception {
        // The lambda cannot hand back what it found, so the dialog is looked up once more after
        // the wait.
        AppDriver.waitUntil(() -> AppDriver.dialog((FragmentActivity) welcome, PrivacyDialog.class) != null, 5000);
        return AppDriver.dialog((FragmentActivity) welcome, PrivacyDialog.class);
    }

    private TextView skipText(Activity welcome) throws Exception {
        TextView skip = welcome.findViewById(R.id.skipText);
        // Requiring text as well as visibility waits until the countdown has written its label,
        // not just until the view is shown; the limit is wider than the dialog's because this
        // follows the start request.
        AppDriver.waitUntil(() -> skip.getVisibility() == View.VISIBLE && skip.getText().length() > 0, 15000);
        return skip;
    }

    @Test
    public void acceptingStoresConsentShowsTheAdvertAndSkipOpensTheMainScreen() throws Exception {
        Activity welcome = AppDriver.launch();
        PrivacyDialog dialog = privacyDialog(welcome);
        dialog.getDialog().findViewById(R.id.positive_txt).performClick();
        // A non-empty value is what later launches read as consent already given.
        assertFalse(UserSession.getPrivacy().isEmpty());

        TextView skip = skipText(welcome);
        // Passing the actual text as the message shows the whole label if the suffix check fails.
        assertTrue(skip.getText().toString(), skip.getText().toString().endsWith(welcome.getString(R.string.app_skip)));
        skip.performClick();
        Activity main = AppDriver.follow(welcome);
        assertTrue(main instanceof MainActivity);
        // The welcome screen finishes itself, so going back from the main screen does not return
        // to it.
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void refusingStoresNothingAndTheAppGoesOn() throws Exception {
        Activity welcome = AppDriver.launch();
        privacyDialog(welcome).getDialog().findViewById(R.id.negative_txt).performClick();
        // Refusing leaves the empty value, so the next launch asks again.
        assertEquals("", UserSession.getPrivacy());
        // Refusing still lets the start sequence reach the countdown.
        assertNotNull(skipText(welcome));
    }

    @Test
    public void aLaterStartShowsNoPrivacyDialog() throws Exception {
        // Any non-empty consent value stops the dialog; the value itself is not checked here.
        UserSession.setPrivacy("2026-12-01 08:00:00");
        Activity welcome = AppDriver.launch();
        // Waiting for the countdown first gives the dialog time to appear before its absence is
        // asserted.
        skipText(welcome);
        assertNull(AppDriver.dialog((FragmentActivity) welcome, PrivacyDialog.class));
    }

    @Test
    public void theAgreementLinkOpensTheAgreementPage() throws Exception {
        Activity welcome = AppDriver.launch();
        PrivacyDialog dialog = privacyDialog(welcome);
        TextView content = dialog.getDialog().findViewById(R.id.content_txt);
        android.text.Spanned text = (android.text.Spanned) content.getText();
        String agreement = welcome.getString(2131820632);
        // The range covers only the first character of the agreement text, so only spans covering
        // that character are returned.
        android.text.style.ClickableSpan[] spans = text.getSpans(text.toString().indexOf(agreement),
                text.toString().indexOf(agreement) + 1, android.text.style.ClickableSpan.class);
        spans[0].onClick(content);
        // Peek leaves the intent queued, so the following get still receives it.
        AppDriver.waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null, 2000);
        Intent page = shadowOf(welcome).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(WebViewFragment.class.getName(), page.getStringExtra(ContainerActivity.NAME_FRAGMENT));
        assertEquals(3, page.getBundleExtra(ContainerActivity.BUNDLE).getInt("KEY_TYPE"));
    }

    @Test
    public void tappingTheAdvertOpensTheMainScreenAndTheAdvertPage() throws Exception {
        // Stored consent keeps the dialog from covering the advert image.
        UserSession.setPrivacy("2026-12-01 08:00:00");
        Activity welcome = AppDriver.launch();
        skipText(welcome);
        welcome.findViewById(R.id.adImage).performClick();
        AppDriver.waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null, 2000);
        // Robolectric hands back the most recently started activity first.
        Intent page = shadowOf(welcome).getNextStartedActivity();
        Intent main = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Building the URL from baseUrl keeps the check correct whatever port the server was
        // given.
        assertEquals(backend.baseUrl() + "ad/start.html", page.getBundleExtra(ContainerActivity.BUNDLE).getString("KEY_URL"));
    }

    /** The start page showing the advert the start request answered with (the picture at pic). */
    private Activity welcomeWithAdvert(String pic) throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // The activity is created and started but not resumed before the advert is set.
        Activity welcome = Robolectric.buildActivity(WelComeActivity.class, launcher).create().start().get();
        // Reads the private field by its name, so renaming viewModel in WelComeActivity breaks
        // these tests.
        WelComeViewModel viewModel = ReflectionHelpers.getField(welcome, "viewModel");
        // Switch and skip are on, the time setting is 1 and there is one advert whose picture is
        // under the test backend.
        viewModel.advData.set(JSON.parseObject("{config:{appStartPageSwitch:true,appStartPageSkip:true,"
                + "appStartPageTime:1},list:[{pic:'" + backend.baseUrl() + pic + "'}]}", BuyHomePageEntity.Adv69Bean.class));
        return welcome;
    }

    @Test
    public void aStillAdvertThatFailsToLoadStillCountsDownToTheMainScreen() throws Exception {
        // No route serves ad/gone.png, so the server answers 404 and the picture fails to load.
        Activity welcome = welcomeWithAdvert("ad/gone.png");
        AppDriver.waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null, 10000);
        assertTrue(AppDriver.follow(welcome) instanceof MainActivity);
    }

    @Test
    public void anAnimatedAdvertThatFailsToLoadStillCountsDownToTheMainScreen() throws Exception {
        // Same as the still case, but the .gif path sends the advert through its animated-picture
        // loading.
        Activity welcome = welcomeWithAdvert("ad/gone.gif");
        AppDriver.waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null, 10000);
        assertTrue(AppDriver.follow(welcome) instanceof MainActivity);
    }

    @Test
    public void leavingTheStartPageStopsItsCountdown() throws Exception {
        UserSession.setPrivacy("2026-12-01 08:00:00");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() runs the full create-start-resume sequence, as a real launch does.
        ActivityController<WelComeActivity> page = Robolectric.buildActivity(WelComeActivity.class, launcher).setup();
        TextView skip = skipText(page.get());
        page.get().onBackPressed();
        // Driving the lifecycle to destroy is what the countdown must react to.
        page.pause().stop().destroy();
        String shown = skip.getText().toString();
        long end = System.currentTimeMillis() + 2500;
        // Waits on wall-clock time alone, so the label has had time to change if the countdown
        // were still running.
        AppDriver.waitUntil(() -> System.currentTimeMillis() > end, 5000);
        assertEquals(shown, skip.getText().toString());
    }

    @Test
    public void aFailedStartRequestStillLeadsToTheMainScreen() throws Exception {
        // With the server stopped, the start request cannot connect.
        backend.stop();
        // Nulling the field keeps the @After hook from stopping the server again.
        backend = null;
        UserSession.setPrivacy("2026-12-01 08:00:00");
        Activity welcome = AppDriver.launch();
        // A one-element array lets the lambda store the activity that follow returns.
        Activity[] main = new Activity[1];
        AppDriver.waitUntil(() -> (main[0] = AppDriver.follow(welcome)) != null, 15000);
        assertTrue(main[0] instanceof MainActivity);
    }
}
