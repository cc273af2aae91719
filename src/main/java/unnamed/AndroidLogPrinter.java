/*
 * Forwards log records to Android's Log class, mapping each level to a priority (1 verbose, 2
 * debug, 4 info, 8 warning, 16 and 32 error) and silently dropping any other level; the thread and
 * time arguments are not used.
 */
package unnamed;

import android.util.Log;

public final class AndroidLogPrinter extends BaseLogger {

  public static final AndroidLogPrinter INSTANCE = new AndroidLogPrinter();

  @Override protected void write(int level, Thread t, long time, String tag, String msg, Throwable tr) {
    switch (level) {
      case 1:
        Log.v(tag, msg, tr);
        break;
      case 2:
        Log.d(tag, msg, tr);
        break;
      case 4:
        Log.i(tag, msg, tr);
        break;
      case 8:
        Log.w(tag, msg, tr);
        break;
      case 16:
      case 32:
        Log.e(tag, msg, tr);
        break;
      default:
        break;
    }
  }

}
