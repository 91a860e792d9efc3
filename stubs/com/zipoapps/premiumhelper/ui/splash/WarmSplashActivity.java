// Stand-in for PremiumHelper's warm splash screen (private SDK): f is its companion, d its
// navigation bar view (null when absent).
package com.zipoapps.premiumhelper.ui.splash;

public class WarmSplashActivity extends androidx.appcompat.app.AppCompatActivity {
    public static final Object f = new Object();
    public android.view.View d;
}
