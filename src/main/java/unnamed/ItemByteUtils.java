package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;

/**
 * Sizes byte arrays for field elements and fits big integers to a fixed byte length.
 */
public class ItemByteUtils {
    /**
     *  Returns the length, in bytes, of elements of the given field.
     *
     *  @param curve  an <code>ECCurve</code> object.
     *  @return    the byte-length of field elements.
     */
    public int getByteLength(
        ECCurve    curve)
    {
        // Rounds bits up to whole bytes, e.g. 521 bits gives 66 bytes.
        return (curve.getFieldSize() + 7) / 8;
    }

    public  int getByteLength(
        ECFieldElement    element)
    {
        return (element.getFieldSize() + 7) / 8;
    }

    public byte[] integerToBytes(
        BigInteger        s,
        int                n)
    {
        // toByteArray is two's complement, so 255 becomes 2 bytes with a leading zero.
        byte[] encoding = s.toByteArray();

        // When too long, only the low-order n bytes are kept.
        if (n < encoding.length)
        {
            byte[] tmp = new byte[n];
            System.arraycopy(encoding, encoding.length - n, tmp, 0, n);
            return tmp;
        }
        else if (n > encoding.length)
        {
            // When too short, the value is padded with leading zeros.
            byte[] tmp = new byte[n];
            System.arraycopy(encoding, 0, tmp, n - encoding.length, encoding.length);
            return tmp;
        }

        return encoding;
    }
}
