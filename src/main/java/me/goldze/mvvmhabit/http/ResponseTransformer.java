/*
 * Reusable compose step for request Observables. It fixes the threads, ties the stream to the
 * owner's page lifecycle when that page is known, and can wrap the stream in the owner's loading
 * dialog.
 */
package me.goldze.mvvmhabit.http;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.trello.rxlifecycle3.LifecycleProvider;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Runs a request on the I/O scheduler, delivers on the main thread, ends it with the owner's page
 * and, when asked, shows the owner's loading dialog while it runs.
 */
public class ResponseTransformer<T> implements ObservableTransformer<T, T> {
    private final BaseViewModel owner;
    private final boolean showLoading;

    public ResponseTransformer(BaseViewModel owner, boolean showLoading) {
        this.owner = owner;
        this.showLoading = showLoading;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        Observable<T> result = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // With no owner, or a page that has already been collected, there is no lifecycle binding
        // and the request runs until it ends by itself.
        LifecycleProvider provider = owner == null ? null : owner.getLifecycleProvider();
        if (provider != null) {
            //noinspection unchecked
            result = result.compose(provider.<T>bindToLifecycle());
        }
        if (showLoading && owner != null) {
            // The dialog shows on subscription, and doFinally dismisses it on completion, on error
            // and on disposal alike, so a page that unbinds the stream also closes it.
            result = result.doOnSubscribe(d -> owner.showDialog())
                    .doFinally(owner::dismissDialog);
        }
        return result;
    }
}
