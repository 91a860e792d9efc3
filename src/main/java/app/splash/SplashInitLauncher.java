package app.splash;

import D8.j_2;
import W8.y_2;

import android.widget.TextView;

import androidx.lifecycle.T_2;

import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

public final class SplashInitLauncher implements j9.a_2 {
    public final int kind;
    public final PHSplashActivity activity;

    public SplashInitLauncher(PHSplashActivity activity, int i) {
        this.kind=i;
        this.activity=activity;
    }

    /**
     * kind 0 starts j_2 through u9.g_2.f and returns y_2.a; any other value returns the footer
     * TextView.
     */
    public final Object invoke() {
        int i = this.kind;
        PHSplashActivity splashActivity = this.activity;
        switch (i) {
            case 0:
                q9.i<Object>[] properties = PHSplashActivity.i;
                // Throws NullPointerException here if activity is null.
                splashActivity.getClass();
                // Scope comes from T_2.a on the activity; invoke does not wait for j_2.
                u9.g_2.f(T_2.a(splashActivity), null, null, new j_2(splashActivity, null), 3);
                return y_2.a;
            default:
                return (TextView) splashActivity.findViewById(R.id.textViewSplashFooter);
        }
    }
}
