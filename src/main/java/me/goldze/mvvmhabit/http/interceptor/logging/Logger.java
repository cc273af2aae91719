package me.goldze.mvvmhabit.http.interceptor.logging;

/**
 * Where LogPrinter writes its lines when a Builder is given one; without it android.util.Log is
 * used.
 */
public interface Logger {
    /**
     * @param level an android.util.Log priority (Log.INFO, Log.ERROR, ...)
     */
    void log(int level, String tag, String msg);
}
