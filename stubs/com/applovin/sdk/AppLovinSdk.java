// Stand-in for the AppLovin SDK entry class (not served); does nothing here.
package com.applovin.sdk;

public class AppLovinSdk {
    public interface SdkInitializationListener {
    }
}
