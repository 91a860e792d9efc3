// Stand-in for an AppLovin SDK internal (not served); does nothing here.
package com.applovin.impl.sdk;

public class AppLovinAdServiceImpl {
    public static void e(com.applovin.sdk.AppLovinAdLoadListener listener, com.applovin.impl.sdk.ad.b_2 ad) {
    }
}
