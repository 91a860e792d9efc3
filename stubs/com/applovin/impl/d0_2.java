// Stand-in for an AppLovin SDK internal (not served); does nothing here.
package com.applovin.impl;

public class d0_2 {
    public static void j(d0_2 ad) {
    }
}
