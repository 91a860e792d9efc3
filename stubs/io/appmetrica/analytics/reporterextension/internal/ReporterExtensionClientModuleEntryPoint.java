// Stand-in for an AppMetrica SDK internal (not served); does nothing here.
package io.appmetrica.analytics.reporterextension.internal;

public class ReporterExtensionClientModuleEntryPoint {
    public static void b(io.appmetrica.analytics.modulesapi.internal.client.ClientContext context) {
    }
}
