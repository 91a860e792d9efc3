// Stand-in for a Vungle ad (com.vungle.ads.K_2, SDK not served): shows nothing, records the calls (clicks, impressions).
package com.vungle.ads;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class K_2 {
    public final List<String> calls = new ArrayList<>();

    public static void c(K_2 ad, View view) {
        ad.calls.add("c");
    }

    /** Impression; the view may be null. */
    public static void d(K_2 ad, View view) {
        ad.calls.add("d");
    }

    public static void e(K_2 ad, View view) {
        ad.calls.add("e");
    }

    public static final class b {
        public static void b(K_2 ad) {
            ad.calls.add("b.b");
        }

        public static void e(K_2 ad) {
            ad.calls.add("b.e");
        }
    }
}
