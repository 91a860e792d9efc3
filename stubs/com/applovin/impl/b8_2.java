// Stand-in for an AppLovin SDK internal (not served) (web view ad); does nothing here.
package com.applovin.impl;

public class b8_2 {
    public static void e(android.webkit.WebView view) {
    }
}
