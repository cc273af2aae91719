/*
 * Resolves gxzg folders on external storage and writes bitmaps into them. getCacheDir builds a
 * folder inside the app's external cache directory and getDownloadCacheDir one inside the public
 * Downloads directory; each creates the folder when needed and returns null when it cannot.
 * saveImageToGallery writes a JPEG into the Downloads folder, broadcasts a media-scanner request
 * for it and returns its absolute path, or an empty string after a caught I/O error.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {


    /**
     * An empty name makes the two-argument overload fall back to the default folder name gxzg.
     */
    private static File getCacheDir(Context context) {
        return getCacheDir(context, "");
    }


    private static File getDownloadCacheDir(String uniqueName) {
        if (TextUtils.isEmpty(uniqueName)) {
            uniqueName = "gxzg";
        }
        File cachePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (cachePath != null) {
            File dir = new File(cachePath, uniqueName);
            // mkdirs returns false when the folder already exists too, so the exists and
            // isDirectory checks keep an existing directory and return null only when creation
            // failed or a plain file occupies the path.
            if (!dir.mkdirs() && (!dir.exists() || !dir.isDirectory())) {
                return null;
            }
            return dir;
        }
        // Unlike getCacheDir, this logs only when the FileUtils tag is loggable at ERROR level.
        if (Log.isLoggable("FileUtils", Log.ERROR)) {
            LogUtil.e("FileUtils", "default disk cache dir is null");
        }
        return null;
    }


    public static String getImageCachePath(Context context, String uniqueName) {
        File cacheDir = getCacheDir(context);
        // Only the path string is built here; no file is created for uniqueName.
        return cacheDir + File.separator + uniqueName;
    }

    /**
     * Save the bitmap to the gallery
     */
    public static String saveImageToGallery(Context context, String uniqueName, Bitmap bmp) {
        //Store the picture under the given name in the download directory
        File appDir = new File(getDownloadCacheDir("gxzg") + File.separator + uniqueName);
        // Declared outside the try so the finally block can close the stream whether or not
        // writing succeeded.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(appDir);
            // Quality 100 is the highest JPEG quality setting, so the largest output size.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            //            Update the gallery and then have the ability to obtain pictures from the album
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(appDir);
            intent.setData(uri);
            // The ACTION_MEDIA_SCANNER_SCAN_FILE broadcast asks the media scanner to index the new
            // file so gallery apps can list it.
            context.sendBroadcast(intent);
            return appDir.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block runs after the return value has been computed, so the stream is
            // closed on the success path as well.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after one of the caught exceptions; callers tell failure from success by
        // this empty string.
        return "";
    }

    private static File getCacheDir(Context context, String uniqueName) {
        if (TextUtils.isEmpty(uniqueName)) {
            uniqueName = "gxzg";
        }
        // getExternalCacheDir returns null when external storage is not available, which leads to
        // the null return below.
        File cachePath = context.getExternalCacheDir();
        if (cachePath != null) {
            File dir = new File(cachePath, uniqueName);
            if (!dir.mkdirs() && (!dir.exists() || !dir.isDirectory())) {
                return null;
            }
            return dir;
        }
        LogUtil.e("FileUtils", "default disk cache dir is null");
        return null;
    }

}
