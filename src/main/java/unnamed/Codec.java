/*
 * Declares a codec: encode a byte range, or decode a string or byte range, writing output to a
 * stream and returning an int.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface Codec {
    int encode(byte[] in, int offset, int size, OutputStream out) throws IOException;

    int decode(String in, OutputStream out) throws IOException;

    int decode(byte[] in, int offset, int size, OutputStream out) throws IOException;
}
