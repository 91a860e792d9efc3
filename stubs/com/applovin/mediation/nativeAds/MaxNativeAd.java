// Stand-in for AppLovin's native ad (com.applovin.mediation.nativeAds.MaxNativeAd, SDK not served): shows nothing,
// records the calls made on it.
package com.applovin.mediation.nativeAds;

import java.util.ArrayList;
import java.util.List;

public class MaxNativeAd {
    public final List<String> calls = new ArrayList<>();
}
