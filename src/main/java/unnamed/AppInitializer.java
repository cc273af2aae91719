/*
 * Static holder that init fills once; every later getContext call depends on it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application for helpers that need a context outside a page.
 */
public class AppInitializer {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Context getContext() {
        // Throws rather than returning null, so a helper used before init, such as
        // CacheUtil.getInstance, fails at once.
        if (application == null) {
            throw new IllegalStateException("AppInitializer.init was not called");
        }
        return application;
    }
}
