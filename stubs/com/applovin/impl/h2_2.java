// Stand-in for an AppLovin SDK internal (not served); does nothing here.
package com.applovin.impl;

public class h2_2 {
    public static void a(h2_2 ad, android.content.Context context) {
    }
}
