// Stand-in for an AppMetrica SDK internal (not served) (error reporting); does nothing here.
package io.appmetrica.analytics.impl;

public class tg {
    public static void b(Dg reporter, Throwable error) {
    }
}
