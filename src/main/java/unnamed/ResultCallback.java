/*
 * Carries only success; the interface has no method for failures.
 */
package unnamed;

/**
 * A request's result.
 */
public interface ResultCallback<T> {
    void onSuccess(T data);
}
