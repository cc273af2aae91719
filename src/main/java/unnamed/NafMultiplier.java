/*
 * Multiplies a curve point by a scalar, adding or subtracting p wherever the bits of 3k and k
 * differ.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.PreCompInfo;

/**
 * Class implementing the NAF (Non-Adjacent Form) multiplication algorithm.
 */
class NafMultiplier implements ECMultiplier
{
    @Override
    public ECPoint multiply(ECPoint p, BigInteger k, PreCompInfo info)
    {
        // Repeated addition
        ECPoint R = p;

        BigInteger h = k.multiply(BigInteger.valueOf(3));
        ECPoint neg = p.negate();

        // Bit 0 is skipped because 3k and k always share parity. For k=3 (h=9): R goes p, 2p, 4p,
        // and bit 1 differs, so it subtracts p and ends at 3p.
        for (int i = h.bitLength() - 2; i > 0; --i)
        {
            R = R.twice();

            boolean hBit = h.testBit(i);
            boolean kBit = k.testBit(i);

            if (hBit != kBit)
            {
                R = R.add(hBit ? p : neg);
            }
        }

        return R;
    }
}
