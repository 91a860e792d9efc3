// Stand-in for an AppLovin SDK internal (not served); does nothing here.
package com.applovin.impl;

public class v1_2 {
    public static void K(v1_2 ad) {
    }
    public static void F(v1_2 ad, String value) {
    }
}
