/*
 * Contract for requesting an SMS code; the outcome is reported only as plain success through
 * SimpleCallback.
 */
package unnamed;

/**
 * Sends an SMS verification code to a phone (type 1: login or password reset).
 */
public interface CodeService {
    void getCode(String phone, int type, SimpleCallback callback);
}
