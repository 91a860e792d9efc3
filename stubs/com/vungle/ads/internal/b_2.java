// Stand-in for a Vungle SDK internal (not served); does nothing here.
package com.vungle.ads.internal;

public class b_2 {
    public static class a {
        public static void b(b_2 ad) {
        }
    }
}
