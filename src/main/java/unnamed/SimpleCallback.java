/*
 * Callback for operations that report completion but no value.
 */
package unnamed;

/**
 * A request that succeeded without a result.
 */
public interface SimpleCallback {
    void onSuccess();
}
