/*
 * Static wrappers for window inset animation bounds, inset builders, system bar appearance and an
 * SDK extension version, each delegating one call to the platform.
 */
package app.compat;

import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;

public final class WindowInsetsCompat {

    public static WindowInsetsAnimation.Bounds newBounds(Insets a, Insets b) {
        return new WindowInsetsAnimation.Bounds(a, b);
    }

    public static void setInsets(WindowInsets.Builder builder, int types, Insets insets) {
        builder.setInsets(types, insets);
    }

    public static void setSystemBarsAppearanceLight(WindowInsetsController controller) {
        // Passes the same value as appearance and mask, so only bit 8 is set and other bits stay
        // untouched.
        controller.setSystemBarsAppearance(8, 8);
    }

    public static int sdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(31);
    }
}
