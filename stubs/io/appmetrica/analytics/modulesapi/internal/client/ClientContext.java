// Stand-in for AppMetrica's module client context (not served); does nothing here.
package io.appmetrica.analytics.modulesapi.internal.client;

public interface ClientContext {
}
