// Stand-in for the AppLovin native ad view's internals (not served); does nothing here.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
    public static void b(MaxNativeAd ad, android.view.View view) {
    }
    public static void c(MaxNativeAdView view) {
    }
}
