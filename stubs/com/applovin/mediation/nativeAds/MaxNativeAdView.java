// Stand-in for AppLovin's native ad view (com.applovin.mediation.nativeAds.MaxNativeAdView, SDK not served): shows nothing,
// records the calls.
package com.applovin.mediation.nativeAds;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MaxNativeAdView {
    public final List<String> calls = new ArrayList<>();

    /** A click on a view of the native ad. */
    public static void b(MaxNativeAd ad, View view) {
        ad.calls.add("b");
    }

    public static void c(MaxNativeAdView adView) {
        adView.calls.add("c");
    }
}
