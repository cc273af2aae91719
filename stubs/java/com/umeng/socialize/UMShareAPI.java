// Stand-in for the UMeng SDK (com.umeng): not served by any registry; a plain stand-in that lets the app run (no analytics, no sign-in); only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * No third-party sign-in is available here: getPlatformInfo reports onStart then onError.
 * Activity results are accepted and ignored.
 */
public class UMShareAPI {
    /** The "get user info" action code passed to the listener. */
    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Unlike the real SDK, which signs in through the platform's app, every call here fails at
     * once.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onError(platform, ACTION_GET_PROFILE,
                new UnsupportedOperationException("暂不支持第三方登录"));
    }
}
