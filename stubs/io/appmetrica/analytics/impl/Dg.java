// Stand-in for an AppMetrica SDK internal (not served); does nothing here.
package io.appmetrica.analytics.impl;

public class Dg {
}
