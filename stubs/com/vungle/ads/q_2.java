// Stand-in for a Vungle SDK internal (not served); does nothing here.
package com.vungle.ads;

public class q_2 {
    public static void b(q_2 ad) {
    }
}
