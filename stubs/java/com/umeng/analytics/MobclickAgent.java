// Stand-in for the UMeng SDK (com.umeng): not served by any registry; a plain stand-in that lets the app run (no analytics, no sign-in); only the members this app calls.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/** Page and session calls are accepted and dropped; with debug mode on they are logged. */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static boolean debug;

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public enum PageMode {
        LEGACY_MANUAL,
        AUTO,
        MANUAL
    }

    private MobclickAgent() {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        log("scenario " + type);
    }

    public static void setPageCollectionMode(PageMode mode) {
        log("page mode " + mode);
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    /**
     * This and the page calls below only log, and only when debug mode is on; the real SDK records
     * sessions and pages for its analytics.
     */
    public static void onResume(Context context) {
        log("resume " + context);
    }

    public static void onPause(Context context) {
        log("pause " + context);
    }

    public static void onPageStart(String page) {
        log("page start " + page);
    }

    public static void onPageEnd(String page) {
        log("page end " + page);
    }

    private static void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }
}
