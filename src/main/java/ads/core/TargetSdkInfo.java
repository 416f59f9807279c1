/*
 * Reads the app's target SDK once into a static value, and lets callers check it against Android
 * N.
 */
package ads.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class TargetSdkInfo {

    /**
     * 0 means the value has not been read yet. A failed lookup leaves it at 0, so the next
     * construction tries again.
     */
    public static int targetSdk = 0;

    /**
     * Prefixes HtmlSnippets.suffix with the mraid.js script tag once, when the class loads.
     */
    public final static String mraidScript =
        new StringBuilder().
            append(
                "<script src=\"mraid.js\"></script>")
            .append(HtmlSnippets.suffix)
            .toString();

    public TargetSdkInfo(Context context) {
        if (targetSdk == 0) {
            try {
                PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
                targetSdk = packageInfo.applicationInfo.targetSdkVersion;

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This returns false while targetSdk is still 0.
     */
    public final boolean targetsAndroidN() {
        return targetSdk >= Build.VERSION_CODES.N;
    }
}
