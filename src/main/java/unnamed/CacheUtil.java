/*
 * Thin wrapper over one SharedPreferences file. getInstance makes a new wrapper on each call from
 * the context AppInitializer holds, so init must run first. Each put commits with apply(), which
 * updates memory at once and writes to disk in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key/value store (SharedPreferences "gxzg_cache").
 */
public class CacheUtil {
    private final SharedPreferences sp;

    private CacheUtil(Context context) {
        sp = context.getSharedPreferences("gxzg_cache", Context.MODE_PRIVATE);
    }

    /**
     * The store of the running application (the preferences object itself is cached by Android).
     */
    public static CacheUtil getInstance() {
        return new CacheUtil(AppInitializer.getContext());
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    /**
     * A missing key reads as an empty string, not null.
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    /**
     * Reading a key with a getter of a different type from the one it was stored with throws
     * ClassCastException.
     */
    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
