/*
 * Runs an AsyncTask behind a non-cancelable loading dialog: the dialog appears before background
 * work starts, is dismissed when it ends, and onResult then receives the result on the UI thread.
 * Every task started with execute() shares one static single-thread executor, so they run one at a
 * time.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 带等待对话框执行任务
 */
public abstract class LoadingTask<T> extends AsyncTask<Void, Void, T> {
    /**
     * 唯一单线程池
     */
    private static Executor executor = Executors.newSingleThreadExecutor();

    /**
     * 请从构造函数中设置它
     */
    private Dialog dialog;

    public LoadingTask(Context context) {

        dialog = new LoadingDialog(context);
        dialog.setCancelable(false);
    }

    public final void execute() {
        executeOnExecutor(executor);
    }

    @Override
    protected final void onPreExecute() {
        dialog.show();
    }

    @Override
    protected final void onPostExecute(T result) {
        if (dialog.isShowing())
            dialog.dismiss();

        onResult(result);
    }

    /**
     * 其工作是显示结果，释放资源等
     */
    protected abstract void onResult(T result);
}
