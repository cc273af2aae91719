/*
 * Static toast helpers that always use the application context from AppInitializer. The resource
 * overloads resolve the string there and then call the text versions.
 */
package unnamed;

import android.widget.Toast;

/**
 * Toasts on the application context.
 */
public class ToastUtils {
    /**
     * Toast needs a thread with a Looper, normally the main thread.
     */
    public static void showShort(String msg) {
        Toast.makeText(AppInitializer.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        showShort(AppInitializer.getContext().getString(resId));
    }

    public static void showLong(String msg) {
        Toast.makeText(AppInitializer.getContext(), msg, Toast.LENGTH_LONG).show();
    }

    public static void showLong(int resId) {
        showLong(AppInitializer.getContext().getString(resId));
    }
}
