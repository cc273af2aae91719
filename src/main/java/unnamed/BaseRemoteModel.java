/*
 * Shared plumbing for the repositories. transformer wraps an Observable with the owner and a
 * loading flag, and createObserver turns a SuccessListener into an ApiDisposableObserver bound to
 * the same owner. Subclasses chain them as
 * call.compose(transformer(..)).subscribe(createObserver(..)).
 */
package unnamed;

import java.lang.ref.WeakReference;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.ResponseTransformer;

/**
 * Base of the repositories: they run their requests for a view model (the owner), which shows
 * the loading dialog and the errors.
 */
public class BaseRemoteModel {
    /**
     * Weak, so a pending request does not keep a cleared view model alive. Once the owner is
     * collected, get() returns null, and that null is what transformer and createObserver pass on.
     */
    protected final WeakReference<BaseViewModel> ownerRef;

    public BaseRemoteModel(BaseViewModel owner) {
        ownerRef = new WeakReference<>(owner);
    }

    public interface SuccessListener<T> {
        /**
         * code is the status code the observer reports; every repository in this code ignores it.
         */
        void onSuccess(T data, int code);
    }

    protected <T> ResponseTransformer<T> transformer(boolean showLoading) {
        return new ResponseTransformer<>(ownerRef.get(), showLoading);
    }

    protected <T> ApiDisposableObserver<T> createObserver(SuccessListener<T> listener) {
        return new ApiDisposableObserver<T>(ownerRef.get()) {
            @Override
            public void onSuccess(T data, int statusCode) {
                listener.onSuccess(data, statusCode);
            }
        };
    }
}
