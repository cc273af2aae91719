// Stand-in for the UMeng SDK (com.umeng): not served by any registry; a plain stand-in that lets the app run (no analytics, no sign-in); only the members this app calls.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/** Nothing is set up or sent anywhere; with logging on, init is logged. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;

    private UMConfigure() {
    }

    /**
     * All arguments are ignored; the real SDK initialises itself here.
     */
    public static void init(Context context, int deviceType, String pushSecret) {
        if (logEnabled) {
            Log.i("UMConfigure", "init (stand-in, nothing is reported)");
        }
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
