// Stand-in for an AppLovin SDK internal (not served); does nothing here.
package com.applovin.impl;

public class s1_2 {
    public static void D(s1_2 ad) {
    }
    public static void F(s1_2 ad) {
    }
}
