// Stand-in for an AppLovin SDK internal (not served) (SDK start-up); does nothing here.
package com.applovin.impl.sdk;

public class k_2 {
    public static void m(k_2 sdk, com.applovin.sdk.AppLovinSdk.SdkInitializationListener listener) {
    }
}
