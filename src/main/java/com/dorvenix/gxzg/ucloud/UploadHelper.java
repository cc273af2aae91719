/*
 * Turns local picture paths into server addresses. initUCloud and setUpload are meant to come
 * before putFile. putFile reads each file into Base64, posts it through UploadApi with the
 * session's pssid, and takes the address from each response. concatMap runs one upload at a time
 * and keeps the order of the paths, and toList gives a single main-thread callback with all
 * addresses, or a single error callback at the first failure.
 */
package com.dorvenix.gxzg.ucloud;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import me.goldze.mvvmhabit.http.BaseResponse;
import unnamed.RetrofitClient;
import unnamed.UploadApi;
import unnamed.UserSession;

/**
 * Uploads the chosen pictures, one after the other, to the app's server and hands back their
 * addresses in the order given. A file that cannot be read or a refused upload ends the run with
 * onFailure; no connection ends it with onNetError.
 */
public class UploadHelper {
    /**
     * Only the application context is kept, never the caller's own context.
     */
    private Context context;
    private UploadCallback callback;
    /**
     * The run in progress; disposed when a new putFile starts.
     */
    private Disposable running;

    public interface UploadCallback {
        void onNetError();

        void onSuccess(List<String> urls);

        void onFailure(String msg);
    }

    public void initUCloud(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void setUpload(UploadCallback callback) {
        this.callback = callback;
    }

    /**
     * Uploads the local files at these paths; an upload already running is dropped first.
     */
    public void putFile(List<String> paths) {
        // Cancels an unfinished earlier run, so its callbacks never fire and only the newest list
        // reports.
        if (running != null && !running.isDisposed()) {
            running.dispose();
        }
        // Works on a copy, so later changes to the caller's list do not affect the run. A null
        // list becomes empty, which completes at once with onSuccess and an empty list.
        List<String> files = paths == null ? new ArrayList<>() : new ArrayList<>(paths);
        UploadApi api = RetrofitClient.getInstance().create(UploadApi.class);
        // Read once per run; a null pssid is sent as an empty string.
        String pssid = UserSession.getUser().getPssid();
        running = Observable.fromIterable(files)
                .concatMap(path -> api.upload(pssid == null ? "" : pssid, new File(path).getName(), encode(path))
                        .map(UploadHelper::addressOf))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(urls -> {
                    if (callback != null) {
                        callback.onSuccess(urls);
                    }
                }, error -> {
                    if (callback == null) {
                        return;
                    }
                    // UnreadableFileException is itself an IOException, so it has to be excluded
                    // here. Other IOExceptions from the network call become onNetError, while a
                    // refused response (an IllegalStateException from addressOf) or an unreadable
                    // file goes to onFailure with its message.
                    if (error instanceof IOException && !(error instanceof UnreadableFileException)) {
                        callback.onNetError();
                    } else {
                        callback.onFailure(error.getMessage());
                    }
                });
    }

    private static String addressOf(BaseResponse<String> response) {
        // A response that reports success but carries no data is still a failure. The server's
        // message becomes the error text.
        if (!response.isOk() || response.getData() == null) {
            throw new IllegalStateException(response.getMsg());
        }
        return response.getData();
    }

    /**
     * Buffers the whole file in memory before encoding. NO_WRAP yields one string with no line
     * breaks.
     */
    private static String encode(String path) throws UnreadableFileException {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Stops at the end of the stream, where read returns -1.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            // Any read failure, including a missing file, becomes an UnreadableFileException
            // naming the path, so it is reported through onFailure and not as a network error.
            throw new UnreadableFileException(path);
        }
    }

    /** A chosen picture that cannot be read: a failure of the upload, not of the network. */
    private static final class UnreadableFileException extends IOException {
        UnreadableFileException(String path) {
            super("无法读取图片：" + path);
        }
    }
}
