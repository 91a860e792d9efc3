// Stand-in for an AppLovin SDK internal (not served) (full-screen ad screen); does nothing here.
package com.applovin.adview;

public class AppLovinFullscreenActivity {
    public static void c(AppLovinFullscreenActivity activity, Long time) {
    }
}
