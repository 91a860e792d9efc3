// Stand-in for an AppLovin SDK internal (not served); does nothing here.
package com.applovin.impl;

public class z4_2 {
    public static void e(z4_2 ad) {
    }
}
