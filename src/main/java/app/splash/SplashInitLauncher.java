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

    public SplashInitLauncher(PHSplashActivity activity, int kind) {
        this.kind=kind;
        this.activity=activity;
    }

    /**
     * kind 0 launches j_2 in the activity's lifecycleScope and returns Unit.INSTANCE; any other value returns the footer
     * TextView.
     */
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Throws NullPointerException here if activity is null.
                activity.getClass();
                // Scope is the activity's lifecycleScope; invoke does not wait for j_2.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new j_2(activity, null));
                return Unit.INSTANCE;
            default:
                return (TextView) activity.findViewById(R.id.textViewSplashFooter);
        }
    }
}
