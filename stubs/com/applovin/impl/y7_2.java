// Stand-in for an AppLovin SDK internal (not served); does nothing here.
package com.applovin.impl;

public class y7_2 {
    public static void e(y7_2 ad, String value) {
    }
}
