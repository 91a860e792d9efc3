// Stand-in for a Vungle SDK internal (not served); does nothing here.
package com.vungle.ads.internal.network;

public class e_2 {
    public static void a(e_2 client, String value) {
    }
}
