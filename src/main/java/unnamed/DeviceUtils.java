/*
 * Supplies device identifiers: the telephony device id or subscriber id when the platform returns
 * one, and otherwise a locally generated random id. Both getters swallow any exception from the
 * telephony lookup. As a result, a null context, a missing service, a denied permission or an
 * empty value all end in generateId.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Random;

public class DeviceUtils {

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

        // A new id is generated on each call, so this fallback value differs from one call to the
        // next.
        if (StringUtils.isEmpty(deviceId)) {
            deviceId = generateId();
        }

        return deviceId;

    }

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
     * Packs four 32-bit values into 16 bytes, in this order: the current seconds, the low 32 bits
     * of nanoTime, and two independently drawn random ints. The bytes are then Base64-encoded.
     */
    public static final String generateId() {
        int seconds = (int) (System.currentTimeMillis() / 1000);
        int nanos = (int) System.nanoTime();
        int random1 = new Random().nextInt();
        int random2 = new Random().nextInt();

        byte[] secondsBytes = ByteUtils.getBytes(seconds);
        byte[] nanosBytes = ByteUtils.getBytes(nanos);
        byte[] random1Bytes = ByteUtils.getBytes(random1);
        byte[] random2Bytes = ByteUtils.getBytes(random2);

        byte[] bytes = new byte[16];
        System.arraycopy(secondsBytes, 0, bytes, 0, 4);
        System.arraycopy(nanosBytes, 0, bytes, 4, 4);
        System.arraycopy(random1Bytes, 0, bytes, 8, 4);
        System.arraycopy(random2Bytes, 0, bytes, 12, 4);

        return Base64Encoder.encodeToString(bytes, 2);
    }
}
