// Stand-in for the AppLovin banner view (not served); an empty view: ads show nothing; does nothing here.
package com.applovin.adview;

public class AppLovinAdView extends android.view.View {
    public AppLovinAdView(com.applovin.sdk.AppLovinSdk sdk, com.applovin.sdk.AppLovinAdSize size, android.content.Context context) {
        super(context);
    }
}
