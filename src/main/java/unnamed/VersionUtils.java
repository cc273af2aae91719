package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.List;

/**
 * Reads the version of one fixed package and checks whether a package is installed.
 */
public class VersionUtils {
    public static int getVerCode(Context context) {
        // Keeps -1 when the package is not found.
        int verCode = -1;
        try {
            verCode = context.getPackageManager().getPackageInfo("com.dorvenix.gxzg", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("VersionUtils", e.getMessage());
        }
        return verCode;
    }

    public static String getVerName(Context context) {
        // Keeps an empty string when the package is not found.
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo("com.dorvenix.gxzg", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("VersionUtils", e.getMessage());
        }

        return verName;
    }
    /**
     * Scans every installed package linearly and compares names without regard to case. Returns
     * false when no package matches.
     */
    public static boolean isAvailable(Context context, String packageName)
    {
        final PackageManager packageManager =  context.getPackageManager();
        List<PackageInfo> pinfo =  packageManager.getInstalledPackages(0);
        for (int i = 0; i < pinfo.size(); i++)
        {
            if (pinfo.get(i).packageName.equalsIgnoreCase(packageName))
                return true;
        }
        return false;
    }
}
