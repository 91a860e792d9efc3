// Stand-in for a Vungle SDK internal (not served); does nothing here.
package com.vungle.ads;

public class t_2 {
    public static class a {
        public static void a(t_2 ad) {
        }
    }
}
