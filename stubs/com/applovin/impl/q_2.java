// Stand-in for an AppLovin SDK internal (com.applovin.impl.q_2, SDK not served): shows nothing, records the calls.
package com.applovin.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class q_2 {
    public final List<String> calls = new ArrayList<>();

    public static void b(q_2 target, View view) {
        target.calls.add("b");
    }
}
