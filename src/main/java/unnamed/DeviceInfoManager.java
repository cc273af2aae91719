/*
 * Builds one DeviceInfo per process and caches it. getInstance returns the cached object, or
 * builds a new one from a Context. Building reads the stored id under the shared lock, fills in
 * ids and a timestamp, and then stamps an Adler-32 checksum computed over the filled fields. A
 * build that returns null is not cached, so a later call tries again.
 */
package unnamed;

import android.content.Context;

import java.util.zip.Adler32;

public class DeviceInfoManager {
    private static DeviceInfo cachedInfo;

    static final Object lock = new Object();

    /**
     * Joins five fields with %s and returns the Adler-32 value of the bytes in the platform
     * default charset. Null info or an empty joined string gives 0.
     */
    static long computeChecksum(DeviceInfo info) {
        if (info != null) {
            String src = String.format("%s%s%s%s%s",
                    info.getAndroidId(),
                    info.getDeviceId(),
                    info.getChecksum(),
                    info.getSubscriberId(),
                    info.getHardwareId());

            if (!StringUtils.isEmpty(src)) {
                Adler32 adler32 = new Adler32();
                adler32.reset();
                adler32.update(src.getBytes());
                return adler32.getValue();
            }
        }
        return 0;
    }

    /**
     * Synchronized on the class, so concurrent first calls build only one instance. With no cache
     * and a null context, it returns null.
     */
    public static synchronized DeviceInfo getInstance(Context context) {
        if (cachedInfo != null) {
            return cachedInfo;
        } else if (context != null) {
            cachedInfo = createDeviceInfo(context);
            return cachedInfo;
        } else {
            return null;
        }
    }

    private static DeviceInfo createDeviceInfo(Context context) {
        if (context != null) {
            new DeviceInfo();

            // The stored id is read while holding the shared lock, and the whole build happens
            // inside it.
            synchronized (lock) {
                String storedId = DeviceIdStore.load(context).getValue();

                if (!StringUtils.isEmpty(storedId)) {
                    // Only one trailing newline is removed, so "abc\n\n" becomes "abc\n".
                    if (storedId.endsWith("\n")) {
                        storedId = storedId.substring(0, storedId.length() - 1);
                    }

                    DeviceInfo info = new DeviceInfo();

                    long timestamp = System.currentTimeMillis();
                    String androidId = DeviceUtils.getDeviceId(context);
                    String subscriberId = DeviceUtils.getSubscriberId(context);

                    info.setAndroidId(androidId);
                    info.setHardwareId(androidId);
                    info.setTimestamp(timestamp);
                    info.setSubscriberId(subscriberId);
                    info.setStoredId(storedId);
                    // The checksum is computed last, after every other field is set.
                    info.setChecksum(computeChecksum(info));
                    return info;
                }
            }
        }
        return null;
    }
}
