// Stand-in for an AppLovin SDK internal (not served); does nothing here.
package com.applovin.impl.sdk;

public class d_2 {
    public static void d(d_2 sdk) {
    }
}
