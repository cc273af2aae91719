/*
 * Gives the Robolectric tests static helpers. A test starts the backend first, then launches or
 * follows activities. It uses waitUntil to let the main looper process replies before reading
 * views. Views are read by walking the hierarchy. screenshot forces a measure and layout, so it
 * also works on a window that was never laid out. Within these helpers, waitUntil is the only
 * place that advances the main looper.
 */
package com.dorvenix.gxzg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorvenix.gxzg.backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app under Robolectric the way a user starts it: the backend replacement on
 * 127.0.0.1 (the port of the gxzg.base_url setting), the launcher activity of the manifest, the
 * activities each screen starts, the texts on screen and a screenshot.
 */
final class AppDriver {
    static BackendServer startBackend() throws Exception {
        String url = System.getProperty("gxzg.base_url", "http://127.0.0.1:18080/");
        int port = Integer.parseInt(url.replaceAll(".*:(\\d+)/?$", "$1"));
        return BackendServer.start(port);
    }

    /** The manifest's MAIN/LAUNCHER activity, created and resumed. */
    static Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The package filter limits the query to this app's activities. get(0) expects at least
        // one launcher entry and throws IndexOutOfBoundsException when there is none.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        Class<? extends Activity> type = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        // setup() drives the activity through create, start, post-create, resume and visible, so
        // its views can be looked up at once.
        return Robolectric.buildActivity(type, main).setup().get();
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    static void waitUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        // The deadline is checked only after the condition, so a condition that already holds
        // returns even with a zero timeout. A failing wait may overrun by one 20 ms sleep plus one
        // idle pass.
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // Idling runs the tasks that network threads posted to the main looper while the test
            // thread slept.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** The activity the given one started last, created and resumed; null when none. */
    static Activity follow(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call sees only starts not
        // yet consumed.
        Intent next = shadowOf(from).getNextStartedActivity();
        // An implicit intent without a component counts as no start and gives null, although it
        // has already been consumed.
        if (next == null || next.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Searches only the activity's own fragment manager, not child managers, and does not wait. It
     * returns null while the dialog is not yet added, which is why callers poll it.
     */
    static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A parent that is not VISIBLE cuts off its whole subtree, so children of a GONE or
        // INVISIBLE group are never read.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are skipped. EditText and Button subclasses count too, since they extend
        // TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static File screenshot(Activity activity, File out) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A window never laid out reports a zero size; 360 by 640 is then used for both the layout
        // and the bitmap.
        int w = root.getWidth() > 0 ? root.getWidth() : 360;
        int h = root.getHeight() > 0 ? root.getHeight() : 640;
        // Measuring and laying out with EXACTLY specs sizes the views to the bitmap before draw,
        // since views with zero size draw nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the target directory when missing. A bare file name has no parent, so
        // getParentFile returns null and this line throws NullPointerException.
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
