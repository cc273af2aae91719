/*
 * Callback-based contract; the token arrives as a string through ResultCallback.
 */
package unnamed;

/**
 * Gets an access token for this device from the backend.
 */
public interface TokenProvider {
    void getToken(ResultCallback<String> callback);
}
