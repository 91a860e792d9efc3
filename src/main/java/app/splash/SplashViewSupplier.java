/*
 * A Function0 callback whose int kind selects either a view lookup on an activity or the assembly
 * of a Q7.b_2 from a Q7.f_2, with target cast to whatever type that kind needs. Passing a target
 * of the wrong type for its kind throws ClassCastException inside invoke. In case 1 two b0_2
 * objects are built the same way, each wrapping a different action in an F8.p_2 with mode 1 and
 * reading the interstitial_capping_timestamp value from the configuration's c field, and both are
 * then paired into the result.
 */
package app.splash;

import F8.a0_2;
import F8.b0_2;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.zipoapps.premiumhelper.support.ContactSupportActivity;
import com.elmevia.searchbylens.R;
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

/**
 * kind 0 returns the footer TextView, 1 builds a Q7.b_2, 2 returns the support toolbar, and
 * any other value returns target itself.
 */
public final class SplashViewSupplier implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Object target;

    public SplashViewSupplier(Object target, int kind) {
        this.kind=kind;
        this.target=target;
    }

    public final Object invoke() {
        switch (kind) {
            case 0:
                AppCompatActivity appCompatActivity = (PHSplashActivity) target;
                return (TextView) appCompatActivity.findViewById(R.id.textViewSplashFooter);
            case 1:
                // In this branch target must be a Q7.f_2.
                Q7.f_2 premiumHelperConfiguration = (Q7.f_2) target;
                // a0_2 with mode 1 is the action behind the first capping object.
                a0_2 firstAction = new a0_2(premiumHelperConfiguration, 1);
                com.zipoapps.premiumhelper.c_2 configuration = premiumHelperConfiguration.c;
                // The timestamp is read again before the second capping object is built, so each
                // b0_2 gets its own read of the stored value.
                long timestamp = configuration.e("interstitial_capping_timestamp");
                F8.p_2 firstWrapper = new F8.p_2(firstAction, 1);
                b0_2 cappingTimestamp = new b0_2(firstWrapper, timestamp, false);
                // The second action is an F8.p_2 with mode 4 on the configuration itself. It is
                // wrapped in mode 1 the same way as the first.
                F8.p_2 secondAction = new F8.p_2(premiumHelperConfiguration, 4);
                long secondTimestamp = configuration.e("interstitial_capping_timestamp");
                F8.p_2 secondWrapper = new F8.p_2(secondAction, 1);
                b0_2 secondCapping = new b0_2(secondWrapper, secondTimestamp, false);
                // Argument order matters: the a0_2-based capping object comes first, the p_2-based
                // one second.
                return new Q7.b_2(cappingTimestamp, secondCapping);
            case 2:
                // target must be a ContactSupportActivity in this branch, not a PHSplashActivity.
                AppCompatActivity appCompatActivity2 = (ContactSupportActivity) target;
                return (MaterialToolbar) appCompatActivity2.findViewById(R.id.toolbar);
            default:
                // Fallback: target comes back unchanged whatever its type.
                return target;
        }
    }
}
