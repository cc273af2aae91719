/*
 * Returns the phone identifier that DeviceUtils gives for the context, unchanged.
 */
package unnamed;

import android.content.Context;

/**
 * Identity of this phone for the statistics the backend keeps.
 */
public class EventUtils {
    public static String getPhoneId(Context context) {
        return DeviceUtils.getDeviceId(context);
    }
}
