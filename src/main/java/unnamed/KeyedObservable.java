/*
 * Flowable whose subclasses carry a fixed key, set at construction and returned by getKey.
 */
package unnamed;

public abstract class KeyedObservable<K, T> extends io.reactivex.Flowable<T> {

    final K key;

    protected KeyedObservable(K key) {
        this.key = key;
    }

    public K getKey() {
        return key;
    }
}
