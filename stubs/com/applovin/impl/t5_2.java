// Stand-in for an AppLovin SDK internal (not served); does nothing here.
package com.applovin.impl;

public class t5_2 {
    public static void i(t5_2 ad, com.applovin.impl.mediation.MaxErrorImpl error) {
    }
}
