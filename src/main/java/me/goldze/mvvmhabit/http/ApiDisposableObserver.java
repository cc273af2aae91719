/*
 * RxJava observer for envelope replies that splits the outcomes. Ok envelopes reach the subclass's
 * onSuccess, and everything else is routed to the owning ViewModel's showError. With no owner,
 * failures are dropped without any message.
 */
package me.goldze.mvvmhabit.http;

import java.io.IOException;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Receives a backend reply: a successful one goes to onSuccess(data, code); a failed one, and a
 * network or HTTP error, go to the owner's showError(code, message). Network failures use code
 * -1001, HTTP errors their status code.
 */
public abstract class ApiDisposableObserver<T> extends DisposableObserver<BaseResponse<T>> {
    /**
     * Code used for every failure that is not an HTTP error, both I/O errors and any other
     * exception.
     */
    public static final int NETWORK_ERROR = -1001;
    private final BaseViewModel owner;

    public ApiDisposableObserver(BaseViewModel owner) {
        this.owner = owner;
    }

    public abstract void onSuccess(T data, int statusCode);

    @Override
    public void onNext(BaseResponse<T> response) {
        // A non-ok envelope counts as a failure even though the HTTP call itself succeeded; its
        // data is not passed on.
        if (response.isOk()) {
            onSuccess(response.getData(), response.getCode());
        } else if (owner != null) {
            owner.showError(response.getCode(), response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (owner == null) {
            return;
        }
        if (e instanceof HttpException) {
            // HTTP errors pass their status code, for example 404, along with the exception's
            // message.
            owner.showError(((HttpException) e).code(), e.getMessage());
        } else if (e instanceof IOException) {
            owner.showError(NETWORK_ERROR, "网络连接失败");
        } else {
            owner.showError(NETWORK_ERROR, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
