// Stand-in for a Vungle SDK internal (not served); does nothing here.
package com.vungle.ads.internal.presenter;

public class f_2 {
    public static void h(f_2 presenter) {
    }
}
