// Stand-in for an AppLovin SDK internal (not served); does nothing here.
package com.applovin.impl.mediation;

public class h_2 {
    public static void k(h_2 ad) {
    }
}
