// Stand-in for the AppLovin SDK's ad size (not served); does nothing here.
package com.applovin.sdk;

public class AppLovinAdSize {
}
