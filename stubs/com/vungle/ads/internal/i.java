// Stand-in for a Vungle SDK internal (not served); does nothing here.
package com.vungle.ads.internal;

public class i {
    public static void d(i ad) {
    }
    public static void b(i ad) {
    }
    public static void a(i ad, com.vungle.ads.i0_2 error) {
    }
}
