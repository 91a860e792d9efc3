// Stand-in for the AppLovin SDK's ad load listener (not served); does nothing here.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
}
