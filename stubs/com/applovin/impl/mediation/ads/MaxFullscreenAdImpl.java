// Stand-in for an AppLovin SDK internal (not served) (full-screen ad); does nothing here.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void c(MaxFullscreenAdImpl ad, String value) {
    }

    public static class b_2 {
        public static void f(b_2 listener, com.applovin.impl.t2_2 state) {
        }
    }
}
