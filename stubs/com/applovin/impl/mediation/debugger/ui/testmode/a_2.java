// Stand-in for AppLovin's mediation debugger test-mode screen (com.applovin.impl.mediation.debugger.ui.testmode.a_2,
// SDK not served): shows nothing, records the calls.
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final List<String> calls = new ArrayList<>();

    public static void c(a_2 target, View view) {
        target.calls.add("c");
    }

    public static void d(a_2 target, View view) {
        target.calls.add("d");
    }
}
