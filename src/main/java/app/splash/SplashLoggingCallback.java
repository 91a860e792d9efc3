package app.splash;

import kotlin.Unit;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elmevia.searchbylens.R;
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

/**
 * kind 0 gives the splash center image, 1 gives the contact button, and any other value logs an ad
 * load error.
 */
public final class SplashLoggingCallback implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Object target;

    /**
     * The type target needs depends on kind; a mismatch throws ClassCastException in invoke.
     */
    public SplashLoggingCallback(Object target, int kind) {
        this.kind=kind;
        this.target=target;
    }

    public final Object invoke() {
        switch (kind) {
            case 0:
                AppCompatActivity appCompatActivity = (PHSplashActivity) target;
                return (ImageView) appCompatActivity.findViewById(R.id.imageViewSplashCenter);
            case 1:
                // Here target must be a b8.c_2 activity, not a PHSplashActivity.
                AppCompatActivity appCompatActivity2 = (b8.c_2) target;
                return (TextView) appCompatActivity2.findViewById(R.id.contactUsButton);
            default:
                // The default branch requires target to be a Bundle.
                Bundle bundle = (Bundle) target;
                Bundle[] bundleArr = new Bundle[]{bundle};
                timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                logger.tag("AdsLoadingPerformance");
                logger.d(bundle.toString());
                e8.c_2 analytics = com.zipoapps.premiumhelper.d_2.a_2.a().k;
                // Reports Ad_load_error built from a one-element array holding only this bundle,
                // and returns Unit.INSTANCE.
                analytics.r(analytics.c("Ad_load_error", false, bundleArr));
                return Unit.INSTANCE;
        }
    }
}
