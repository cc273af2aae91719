package unnamed;

/**
 * Combines Observer and DownstreamSubscriber so that a class acts as both
 * in a chain.
 *
 * @param <T> [upstream] The value type of the Observer
 * @param <R> [downstream] The output value type of the Subscriber
 */
public interface  ChainedObserver<T, R> extends Observer<T>, DownstreamSubscriber<R> {

    /**
     * These redeclare only the upstream Observer callbacks, typed on T, not the downstream R.
     */
    @Override
    void onError(Throwable e);

    @Override
    void onNext(T t);

    @Override
    void onComplete();
}
