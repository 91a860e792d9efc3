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
    public final Object progressContinuation;

    /**
     * The type obj needs depends on kind; a mismatch throws ClassCastException in invoke.
     */
    public SplashLoggingCallback(Object obj, int i) {
        this.kind=i;
        this.progressContinuation=obj;
    }

    public final Object invoke() {
        int i = this.kind;
        Object obj = this.progressContinuation;
        switch (i) {
            case 0:
                AppCompatActivity appCompatActivity = (PHSplashActivity) obj;
                kotlin.reflect.KProperty<Object>[] properties = PHSplashActivity.i;
                return (ImageView) appCompatActivity.findViewById(R.id.imageViewSplashCenter);
            case 1:
                // Here obj must be a b8.c_2 activity, not a PHSplashActivity.
                AppCompatActivity appCompatActivity2 = (b8.c_2) obj;
                int staticValue = b8.c_2.i;
                return (TextView) appCompatActivity2.findViewById(R.id.contactUsButton);
            default:
                // The default branch requires obj to be a Bundle.
                Bundle bundle = (Bundle) obj;
                Bundle[] bundleArr = new Bundle[]{bundle};
                timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                logger.tag("AdsLoadingPerformance");
                logger.d(bundle.toString());
                com.zipoapps.premiumhelper.d_2.D.getClass();
                e8.c_2 analytics = com.zipoapps.premiumhelper.d_2.a_2.a().k;
                analytics.getClass();
                // Reports Ad_load_error built from a one-element array holding only this bundle,
                // and returns Unit.INSTANCE.
                analytics.r(analytics.c("Ad_load_error", false, bundleArr));
                return Unit.INSTANCE;
        }
    }
}
