// Stand-in for an AppLovin SDK internal (not served); does nothing here.
package com.applovin.impl;

public class r1_2 {
    public static void g(r1_2 ad) {
    }
    public static void k(r1_2 ad, String value) {
    }
}
