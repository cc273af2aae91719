/*
 * A static pass-through to android.util.Base64.encodeToString; the input and the flags reach it
 * unchanged.
 */
package unnamed;

import android.util.Base64;

/**
 * Base64 text of bytes, with android.util.Base64 flags (2 = NO_WRAP).
 */
public class Base64Encoder {
    public static String encodeToString(byte[] input, int flags) {
        return Base64.encodeToString(input, flags);
    }
}
