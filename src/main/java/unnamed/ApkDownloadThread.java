/*
 * Downloads a file from a URL on a background thread into a fixed file under the external storage
 * Download folder, and reports back through three abstract callbacks that subclasses implement.
 * run calls initConnectionByUrl, which streams the response to disk in 100 KB chunks. Each chunk
 * posts onProgress to the activity's UI thread, and completion or an I/O error posts onSuccess or
 * onFail the same way. The activity is used only for runOnUiThread, so the callbacks may touch
 * views.
 */
package unnamed;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * app下载线程
 */
public abstract class ApkDownloadThread extends Thread {

    /**
     * Root of external storage, read once when the object is built; initConnectionByUrl appends
     * the target path to it.
     */
    private String downloadDir = Environment.getExternalStorageDirectory().getPath();
    private final String url;
    private final Activity activity;
    private InputStream inputStream;

    public ApkDownloadThread(String url, Activity activity) {
        this.url = url;
        this.activity = activity;
    }

    public void initConnectionByUrl() {
        try {
            URL apkUrl = new URL(url);
            // 使用HttpURLConnection打开连接
            HttpURLConnection urlConn = (HttpURLConnection) apkUrl.openConnection();
            urlConn.setRequestMethod("GET");
            // 超时响应时间为4秒
            urlConn.setReadTimeout(4000);
            urlConn.setConnectTimeout(4000);
            urlConn.setDoInput(true);

            // Any earlier download at this path is deleted, and the parent folders are created so
            // the FileOutputStream can open the file.
            File f = new File(downloadDir + "/Download/gxzg.apk");
            if (f.exists()) {
                f.delete();
            }
            f.getParentFile().mkdirs();
            FileOutputStream outStream = new FileOutputStream(f);
            inputStream = urlConn.getInputStream();

            // getContentLength returns -1 when the server sends no length, and that value reaches
            // onProgress unchanged.
            final int contentLength = urlConn.getContentLength();
            urlConn.connect();
            // Only a 200 response copies the body to the file and reports success.
            if (HttpURLConnection.HTTP_OK == urlConn.getResponseCode()) {
                byte[] buf = new byte[102400];
                int read;
                int received = 0;
                while ((read = inputStream.read(buf)) > 0) {
                    outStream.write(buf, 0, read);
                    received += read;

                    // received is copied into a final local because the Runnable runs later on the
                    // UI thread and needs this chunk's total; after two full 102400-byte reads it
                    // reports 204800.
                    final int progress = received;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onProgress(progress, contentLength);
                        }
                    });
                }
                outStream.flush();
                inputStream.close();
                outStream.close();

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onSuccess();
                    }
                });
            }
        } catch (final MalformedURLException e) {
            // Failures are printed and then handed to onFail on the UI thread.
            e.printStackTrace();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onFail(e);
                }
            });
        } catch (final IOException e) {
            e.printStackTrace();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onFail(e);
                }
            });
        }
    }

    /**
     * Starting the thread runs the whole download on it, whereas calling initConnectionByUrl
     * directly would block the caller.
     */
    @Override
    public void run() {
        initConnectionByUrl();
    }

    /**
     * 下载进度
     *
     * @param receivedBytes 已经下载的流量
     * @param contentLength 流量总和
     */
    public abstract void onProgress(int receivedBytes, int contentLength);

    /**
     * 下载成功回调
     */
    public abstract void onSuccess();

    /**
     * 下载失败回调
     */
    public abstract void onFail(Exception e);

}
