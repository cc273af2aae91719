package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Random;

public class DeviceUtils {

    /**
     * Returns the telephony device id, or a freshly generated one when the context is null, the
     * call throws (for example without permission) or the result is empty. Generated ids are not
     * stored, so each fallback differs.
     */
    public static String getDeviceId(Context context) {

        String deviceId = null;

        if (context != null) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    deviceId = tm.getDeviceId();
                }

            } catch (Exception e) {
                // falls back to a generated id below
            }
        }

        if (StringUtils.isEmpty(deviceId)) {
            deviceId = generateId();
        }

        return deviceId;

    }

    /**
     * Same fallback rules as getDeviceId, using the subscriber id.
     */
    public static String getSubscriberId(Context context) {
        String subscriberId = null;

        if (context != null) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    subscriberId = tm.getSubscriberId();
                }
            } catch (Exception e) {
                // falls back to a generated id below
            }
        }

        if (StringUtils.isEmpty(subscriberId)) {
            subscriberId = generateId();
        }

        return subscriberId;
    }

    /**
     * Builds 16 bytes from four ints: seconds since the epoch truncated to int, the low 32 bits of
     * nanoTime and two random ints.
     */
    public static final String generateId() {
        int i1 = (int) (System.currentTimeMillis() / 1000);
        int i2 = (int) System.nanoTime();
        int i3 = new Random().nextInt();
        int i4 = new Random().nextInt();

        byte[] bs1 = ByteUtils.getBytes(i1);
        byte[] bs2 = ByteUtils.getBytes(i2);
        byte[] bs3 = ByteUtils.getBytes(i3);
        byte[] bs4 = ByteUtils.getBytes(i4);

        byte[] bytes = new byte[16];
        // Only the first 4 bytes of each part are copied, into fixed slots 0, 4, 8 and 12.
        System.arraycopy(bs1, 0, bytes, 0, 4);
        System.arraycopy(bs2, 0, bytes, 4, 4);
        System.arraycopy(bs3, 0, bytes, 8, 4);
        System.arraycopy(bs4, 0, bytes, 12, 4);

        return Base64Encoder.encodeToString(bytes, 2);
    }
}
