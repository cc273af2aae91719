/*
 * Static wrappers over android.util.Log; only e(tag, msg) uses the caller's tag.
 */
package unnamed;

import android.util.Log;

/**
 * App log with the tag "gxzg".
 */
public class LogUtil {
    private static final String TAG = "gxzg";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null", so Log is never handed null.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
