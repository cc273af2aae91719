/*
 * Robolectric tests of MainActivity's tab switching and of how it reacts to a refused storage
 * permission, each run against a backend started in setUp and stopped in tearDown. current reads
 * whichever fragment sits in R.id.fl, so the tests can wait for one tab's fragment to replace
 * another.
 */
package com.dorvenix.gxzg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;

import com.dorvenix.gxzg.backend.BackendServer;
import com.dorvenix.gxzg.module.buy.BuyHomePageFragment;
import com.dorvenix.gxzg.module.home.HomePageFragment;
import com.dorvenix.gxzg.module.main.MainActivity;
import com.dorvenix.gxzg.ui.dialog.MessageDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApStatusManager;
import unnamed.PermissionHelper;

/**
 * The main screen: the home and buy tabs, and the storage permission it asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * Stopped unconditionally in tearDown, so setUp must have started it.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.startBackend();
        // The ApStatusManager singleton keeps its status across tests, so it is set back to 0 each
        // time.
        ApStatusManager.getInstance().setApStatus(0);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl);
    }

    @Test
    public void homeAndBuyTabsOpenAndSwitch() throws Exception {
        // Granted before the activity is built, so no refusal dialog can appear. The final
        // null-dialog check depends on this.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.waitUntil(() -> current(main) != null, 3000);
        assertTrue(current(main) instanceof HomePageFragment);

        main.findViewById(R.id.rbBuy).performClick();
        AppDriver.waitUntil(() -> current(main) instanceof BuyHomePageFragment, 3000);
        // The buy button selects index 2 of the FragmentTabHost.
        assertEquals(2, ((FragmentTabHost) main.findViewById(R.id.tabHost)).getCurrentTab());
        assertNotNull(current(main).getView().findViewById(R.id.llSearch));

        main.findViewById(R.id.rbHome).performClick();
        AppDriver.waitUntil(() -> current(main) instanceof HomePageFragment, 3000);
        assertNull(AppDriver.dialog(main, MessageDialog.class));
    }

    @Test
    public void refusingStorageExplainsWhyItIsNeeded() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without the grant, MainActivity adds a fragment tagged PermissionHelper to ask for the
        // permission. The test waits until that fragment exists.
        AppDriver.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("PermissionHelper") != null, 3000);
        PermissionHelper.RequestFragment request =
                (PermissionHelper.RequestFragment) main.getSupportFragmentManager().findFragmentByTag("PermissionHelper");
        // The result is handed straight to that fragment with the permission denied, as if the
        // user had refused it.
        request.onRequestPermissionsResult(1024, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        AppDriver.waitUntil(() -> AppDriver.dialog(main, MessageDialog.class) != null, 3000);
        MessageDialog dialog = AppDriver.dialog(main, MessageDialog.class);
        TextView content = dialog.getDialog().findViewById(R.id.content_txt);
        // The dialog's text must be the storage explanation from resources.
        assertEquals(main.getString(R.string.txt_dialog_permission_storage), content.getText().toString());
    }
}
