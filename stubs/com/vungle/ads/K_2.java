// Stand-in for a Vungle SDK internal (not served) (a banner ad); does nothing here.
package com.vungle.ads;

public class K_2 {
    public static void c(K_2 ad, android.view.View view) {
    }

    public static void d(K_2 ad, android.view.View view) {
    }

    public static void e(K_2 ad, android.view.View view) {
    }

    public static class b {
        public static void e(K_2 ad) {
        }

        public static void b(K_2 ad) {
        }
    }
}
