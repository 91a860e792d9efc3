// Stand-in for Yandex Mobile Ads' debug panel (com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity,
// SDK not served): a plain activity that shows nothing and records the calls.
package com.yandex.mobile.ads.features.debugpanel.ui;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class IntegrationInspectorActivity extends Activity {
    public final List<String> calls = new ArrayList<>();

    public static void d(IntegrationInspectorActivity activity, View view) {
        activity.calls.add("d");
    }
}
