// Stand-in for an AppLovin SDK internal (not served); does nothing here.
package com.applovin.impl;

public class w3_2 {
    public static void a(w3_2 ad) {
    }
    public static void b(w3_2 ad) {
    }
}
