package app.splash;

import android.widget.ProgressBar;

import com.elmevia.searchbylens.R;
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

/**
 * kind picks the lookup: 0 gives the same view uncast, and any other value gives the
 * splash progress bar.
 */
public final class SplashProgressLookup implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final PHSplashActivity activity;

    public SplashProgressLookup(PHSplashActivity activity, int kind) {
        this.kind=kind;
        this.activity=activity;
    }

    public final Object invoke() {
        switch (kind) {
            case 0:
                // No cast here, so whatever view carries this id is returned.
                return activity.findViewById(R.id.progressBarSplash);
            default:
                return (ProgressBar) activity.findViewById(R.id.progressBarSplash);
        }
    }
}
