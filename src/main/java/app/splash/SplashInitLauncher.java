package app.splash;

import D8.j_2;
import kotlin.Unit;

import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.elmevia.searchbylens.R;
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

public final class SplashInitLauncher implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final PHSplashActivity activity;

    public SplashInitLauncher(PHSplashActivity activity, int i) {
        this.kind=i;
        this.activity=activity;
    }

    /**
     * kind 0 launches j_2 in the activity's lifecycleScope and returns Unit.INSTANCE; any other value returns the footer
     * TextView.
     */
    public final Object invoke() {
        int i = this.kind;
        PHSplashActivity splashActivity = this.activity;
        switch (i) {
            case 0:
                kotlin.reflect.KProperty<Object>[] properties = PHSplashActivity.i;
                // Throws NullPointerException here if activity is null.
                splashActivity.getClass();
                // Scope is the activity's lifecycleScope; invoke does not wait for j_2.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(splashActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new j_2(splashActivity, null));
                return Unit.INSTANCE;
            default:
                return (TextView) splashActivity.findViewById(R.id.textViewSplashFooter);
        }
    }
}
