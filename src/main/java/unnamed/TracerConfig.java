/*
 * Holds the settings for file tracing as public static fields, which any code can reassign at
 * runtime.
 */
package unnamed;

import java.io.File;

public class TracerConfig
{
  public static int DEFAULT_TRACE_LEVEL = 60;
  public static int READ_TIMEOUT_SECONDS = 60;
  public static String TRACER_TAG = "OpenSDK.Client.File.Tracer";
  public static String LOG_DIR_PATH = "Tencent" + File.separator + "msflogs" + File.separator + "com" + File.separator + "tencent" + File.separator + "mobileqq" + File.separator;
  public static String LOG_FILE_SUFFIX = ".log";
  /**
   * Equal to 8 MiB.
   */
  public static long MAX_LOG_FILE_BYTES = 8388608L;
  /**
   * Equal to 256 KiB.
   */
  public static int MAX_BUFFER_BYTES = 262144;
  public static int BUFFER_SIZE = 1024;
  public static int MAX_LOG_COUNT = 10000;
  public static int LOG_RETENTION_HOURS = 24;
  /**
   * Equal to 7 days in milliseconds.
   */
  public static long LOG_RETENTION_MILLIS = 604800000L;
  public static String LOG_DIRECTORY = com.tencent.connect.common.b.a + File.separator + "logs";
}
