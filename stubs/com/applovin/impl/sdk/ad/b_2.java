// Stand-in for an AppLovin SDK internal (not served) (a loaded ad); returns nothing and does nothing here.
package com.applovin.impl.sdk.ad;

public class b_2 {
    public static Object A(b_2 ad, com.applovin.impl.v4_2 value) {
        return null;
    }
}
