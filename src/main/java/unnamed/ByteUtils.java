/*
 * Big-endian split of an int: 258 gives {0, 0, 1, 2}, and -1 gives four bytes of -1.
 */
package unnamed;

/**
 * Byte conversions.
 */
public class ByteUtils {
    /**
     * The int's four bytes, high byte first.
     */
    public static byte[] getBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }
}
