// Stand-in for an AppLovin SDK internal (not served); does nothing here.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void n(MaxAdViewImpl view) {
    }
}
