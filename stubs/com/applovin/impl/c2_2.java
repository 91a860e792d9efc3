// Stand-in for an AppLovin SDK internal (not served); does nothing here.
package com.applovin.impl;

public class c2_2 {
    public static void b(c2_2 ad) {
    }
    public static void c(c2_2 ad) {
    }
}
