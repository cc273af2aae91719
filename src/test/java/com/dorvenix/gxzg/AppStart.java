/*
 * Runs the whole start-up path end to end in a single test. It starts the backend and launches the
 * app. It accepts the privacy dialog on the first activity and waits for that activity to start
 * the main screen. Then it prints what the screen shows and saves an image of it. The backend is
 * stopped in finally, so a failed step still frees the port for the next test class.
 */
package com.dorvenix.gxzg;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dorvenix.gxzg.backend.BackendServer;
import com.dorvenix.gxzg.module.main.MainActivity;
import com.dorvenix.gxzg.ui.dialog.PrivacyDialog;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README: mvn -q test -Dtest=AppStart): the backend replacement and the app
 * from its launcher activity, through the privacy dialog and the start page to the main screen;
 * prints the texts on screen and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer backend = AppDriver.startBackend();
        try {
            Activity welcome = AppDriver.launch();
            // The dialog is shown after launch returns, so the test polls for it rather than
            // looking it up at once.
            AppDriver.waitUntil(() -> AppDriver.dialog((FragmentActivity) welcome, PrivacyDialog.class) != null, 5000);
            PrivacyDialog privacy = AppDriver.dialog((FragmentActivity) welcome, PrivacyDialog.class);
            System.out.println("welcome: " + AppDriver.texts(privacy.getDialog().getWindow().getDecorView()));
            privacy.getDialog().findViewById(R.id.positive_txt).performClick();
            Activity[] main = new Activity[1];
            // The one-element array lets the lambda keep the followed activity. follow consumes
            // each started intent, so every poll sees only new starts. The long timeout covers the
            // start page shown between the dialog and the main screen.
            AppDriver.waitUntil(() -> (main[0] = AppDriver.follow(welcome)) != null, 15000);
            if (!(main[0] instanceof MainActivity)) {
                throw new AssertionError("expected the main screen, got " + main[0]);
            }
            // Waiting for the R.id.fl container means the main layout is inflated before its texts
            // and screenshot are taken.
            AppDriver.waitUntil(() -> main[0].findViewById(R.id.fl) != null, 5000);
            View root = main[0].getWindow().getDecorView();
            System.out.println("main screen: " + AppDriver.texts(root));
            File shot = AppDriver.screenshot(main[0], new File("target/start.png"));
            System.out.println("screenshot: " + shot.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }
}
