/*
 * A Function0 callback whose kind picks the result: kind 0 chooses a splash phase object for the
 * device, and any other value returns the center splash image view.
 */
package app.splash;

import D8.m_2;
import D8.o_2;

import android.os.Build;
import android.widget.ImageView;

import com.elmevia.searchbylens.R;
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

public final class SplashImageLookup implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final PHSplashActivity splashActivity;

    public SplashImageLookup(PHSplashActivity activity, int kind) {
        this.kind=kind;
        this.splashActivity=activity;
    }

    public final Object invoke() {
        switch (kind) {
            case 0:
                int sdkInt = Build.VERSION.SDK_INT;
                boolean isSdk31Or32 = (sdkInt == 31) | (sdkInt == 32);
                // The manufacturer check comes first, so any Xiaomi device gets SplashConsentPhase
                // at every SDK level. On other devices, SDK 33 or higher gives o_2, SDK 31 or 32
                // gives SplashConsentPhase and SDK 30 gives the base m_2.
                return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER) ? new SplashConsentPhase(splashActivity) :
                        sdkInt >= 33 ? new o_2(splashActivity) :
                                isSdk31Or32 ? new SplashConsentPhase(splashActivity) :
                                        new m_2(splashActivity);
            default:
                return (ImageView) splashActivity.findViewById(R.id.imageViewSplashCenter);
        }
    }
}
