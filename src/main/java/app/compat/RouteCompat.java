/*
 * Static helpers for route discovery preferences, process exit history, system bar appearance and
 * an SDK extension version, each one platform call with fixed arguments.
 */
package app.compat;

import android.app.ActivityManager;
import android.media.RouteDiscoveryPreference;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

import com.google.android.gms.internal.ads.zzfyf;

import java.util.List;

public final class RouteCompat {

    public static RouteDiscoveryPreference.Builder newRouteDiscoveryPreferenceBuilder(zzfyf list) {
        // Active scanning is passed as false.
        return new RouteDiscoveryPreference.Builder(list, false);
    }

    public static List getProcessExitReasons(ActivityManager manager) {
        // Passes a null package and zero for both the pid and the result count.
        return manager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void setSystemBarsAppearanceDark(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(16, 16);
    }

    public static void setSystemBarsAppearanceMasked(WindowInsetsController controller, int flags) {
        // Mask 24 is 16 plus 8, so only those two bits take their values from flags.
        controller.setSystemBarsAppearance(flags, 24);
    }

    public static int sdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
