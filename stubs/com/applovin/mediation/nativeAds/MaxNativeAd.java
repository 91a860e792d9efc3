// Stand-in for the AppLovin native ad (not served); does nothing here.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
