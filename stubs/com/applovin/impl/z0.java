// Stand-in for an AppLovin SDK internal (com.applovin.impl.z0, SDK not served): shows nothing, records the calls.
package com.applovin.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class z0 {
    public final List<String> calls = new ArrayList<>();

    public static void g(z0 target, View view) {
        target.calls.add("g");
    }
}
