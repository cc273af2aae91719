// Stand-in for the LitePal ORM: not served by any registry; only the members this app calls.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs one database job on LitePal's background thread as soon as it is made, and hands its
 * result to the callback given to listen(...) on the main thread (whichever of the two comes
 * last triggers the hand-over). A failed job yields the failure value (false, 0, empty list).
 */
public abstract class AsyncExecutor<R, C> {

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "litepal-async");
        thread.setDaemon(true);
        return thread;
    });

    private boolean done;
    private R result;
    private C callback;

    protected AsyncExecutor(final Callable<R> job, final R failureValue) {
        // Unlike LitePal, which starts a new thread only when listen is called, the job starts
        // here even if no listener is ever set, and all jobs queue on one shared thread.
        WORKER.execute(() -> {
            R value;
            try {
                value = job.call();
            } catch (Exception e) {
                Log.e("LitePal", "async job failed", e);
                value = failureValue;
            }
            finish(value);
        });
    }

    public void listen(C callback) {
        C deliverTo;
        synchronized (this) {
            this.callback = callback;
            deliverTo = done ? callback : null;
        }
        post(deliverTo);
    }

    private void finish(R value) {
        C deliverTo;
        synchronized (this) {
            result = value;
            done = true;
            deliverTo = callback;
        }
        post(deliverTo);
    }

    private void post(final C deliverTo) {
        if (deliverTo != null) {
            final R value;
            synchronized (this) {
                value = result;
            }
            new Handler(Looper.getMainLooper()).post(() -> deliver(deliverTo, value));
        }
    }

    protected abstract void deliver(C callback, R result);
}
