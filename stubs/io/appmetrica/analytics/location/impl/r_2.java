// Stand-in for an AppMetrica location internal (not served); returns no location.
package io.appmetrica.analytics.location.impl;

public class r_2 {
    public static Object a(r_2 provider, android.location.LocationManager manager) {
        return null;
    }
}
