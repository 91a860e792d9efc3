// Stand-in for an AppLovin SDK internal (not served); does nothing here.
package com.applovin.impl;

public class s3_2 {
    public static void a(s3_2 ad) {
    }
    public static void f(s3_2 ad, String value) {
    }
}
