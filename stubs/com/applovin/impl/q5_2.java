// Stand-in for an AppLovin SDK internal (not served); does nothing here.
package com.applovin.impl;

public class q5_2 {
    public static void e(q5_2 ad) {
    }
}
