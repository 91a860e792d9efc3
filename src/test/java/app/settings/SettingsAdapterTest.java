/*
 * Robolectric tests of SettingsAdapter's many constructors and methods. They cover parsing an HTTP
 * response into JSON, adding request headers and query parameters, resuming a coroutine
 * continuation from a Retrofit callback, and building several kinds of holder. resume builds
 * dynamic proxies for the continuation and the Call, so onResponse and onFailure can run without a
 * network.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.graphics.Rect;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlinx.coroutines.CancellableContinuation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Invocation;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class SettingsAdapterTest {
    /**
     * The Api method gives the request an Invocation, whose interface and method names appear in
     * the null-body error message.
     */
    interface Api {
        Object settings();
    }

    @Test
    public void parsesOnlySuccessfulJsonResponses() throws Exception {
        SettingsAdapter adapter = new SettingsAdapter("https://settings.test/spi", null);
        // A 203 still counts as success and is parsed, a 204 yields null despite its JSON body,
        // and a 200 with non-JSON text yields null rather than throwing.
        assertEquals(3, adapter.parseSettings(new Z3.HttpResponse(203, "{\"cache_duration\":3}")).getInt("cache_duration"));
        assertNull(adapter.parseSettings(new Z3.HttpResponse(204, "{}")));
        assertNull(adapter.parseSettings(new Z3.HttpResponse(200, "not json")));
        // A null URL must be rejected with IllegalArgumentException.
        try {
            new SettingsAdapter((String) null, null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void headersAndQueryParametersAsWritten() {
        c4.i request = new c4.i();
        request.a = "app-id";
        request.c = "build";
        request.e = () -> new V3.c_2("install-1");
        request.f = "";
        request.g = "1.0";
        request.h = "7";
        request.i = 4;
        Z3.a_2 http = new Z3.a_2();
        SettingsAdapter.applyHeaders(http, request);
        // Six headers in this exact insertion order, read through the key set, so the check needs
        // a key set that keeps insertion order.
        assertEquals(Arrays.asList("X-CRASHLYTICS-GOOGLE-APP-ID", "X-CRASHLYTICS-API-CLIENT-TYPE", "X-CRASHLYTICS-API-CLIENT-VERSION",
                "Accept", "X-CRASHLYTICS-OS-BUILD-VERSION", "X-CRASHLYTICS-INSTALLATION-ID"), new ArrayList<>(http.headers.keySet()));
        assertEquals("install-1", http.headers.get("X-CRASHLYTICS-INSTALLATION-ID"));
        // The expected query has three entries, with the int 4 turned into "4"; map equality
        // ignores order.
        Map<String, String> query = new HashMap<>();
        query.put("build_version", "7");
        query.put("display_version", "1.0");
        query.put("source", "4");
        assertEquals(query, SettingsAdapter.buildQueryParams(request));
    }

    /** Returns what the adapter resumed its continuation with: the value, or the failure's exception. */
    @SuppressWarnings("unchecked")
    private static Object resume(Response<Object> response, Throwable failure) throws Exception {
        Object[] resumed = new Object[1];
        // The proxy records resumeWith's argument and returns null for every other method.
        CancellableContinuation<Object> continuation = (CancellableContinuation<Object>) Proxy.newProxyInstance(
                SettingsAdapterTest.class.getClassLoader(), new Class<?>[] {CancellableContinuation.class},
                (proxy, method, args) -> method.getName().equals("resumeWith") ? resumed[0] = args[0] : null);
        // The Invocation tag names Api.settings, which Retrofit uses in the message for a null
        // body.
        okhttp3.Request request = new okhttp3.Request.Builder().url("http://localhost/")
                .tag(Invocation.class, Invocation.of(Api.class.getMethod("settings"), Arrays.asList())).build();
        // Every method of this Call proxy returns the same request.
        Call<Object> call = (Call<Object>) Proxy.newProxyInstance(SettingsAdapterTest.class.getClassLoader(),
                new Class<?>[] {Call.class}, (proxy, method, args) -> request);
        if (response != null) {
            new SettingsAdapter(continuation).onResponse(call, response);
        } else {
            new SettingsAdapter(continuation).onFailure(call, failure);
        }
        // Failures are unwrapped so callers can compare the exception itself.
        return resumed[0] instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) resumed[0]).exception : resumed[0];
    }

    @Test
    public void resumesWithBodyOrFailure() throws Exception {
        assertEquals("body", resume(Response.success("body"), null));
        // A successful response with a null body becomes a KotlinNullPointerException naming the
        // Api interface and its method.
        assertEquals("Response from app.settings.SettingsAdapterTest$Api.settings was null but response body type was declared as non-null",
                ((kotlin.KotlinNullPointerException) resume(Response.success(null), null)).getMessage());
        // An error response turns into an HttpException carrying its 404 code.
        assertEquals(404, ((HttpException) resume(Response.error(404, okhttp3.ResponseBody.create(null, "x")), null)).code());
        IllegalStateException offline = new IllegalStateException("offline");
        // A transport failure reaches the continuation as the same exception instance.
        assertSame(offline, resume(null, offline));
    }

    @Test
    public void buildsTheHolderEachConstructorDescribes() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // The int constructor picks the holder type: 2 gives a Rect, 4 a WeakHashMap, 8 a
        // LinkedHashSet and 0 a ConcurrentLinkedQueue.
        assertTrue(new SettingsAdapter(2).value instanceof Rect);
        assertTrue(new SettingsAdapter(4).value instanceof WeakHashMap);
        assertTrue(new SettingsAdapter(8).value instanceof LinkedHashSet);
        assertTrue(new SettingsAdapter(0).value instanceof ConcurrentLinkedQueue);
        File file = new File(context.getFilesDir(), "settings.json");
        // The "é" is written as UTF-8 bytes and must read back intact, so the reader decodes
        // UTF-8.
        Files.write(file.toPath(), "héllo".getBytes("UTF-8"));
        assertEquals("héllo", ((BufferedReader) new SettingsAdapter(new FileInputStream(file)).value).readLine());
        assertSame(context, ((ContextFactory) new SettingsAdapter(new B2.ContextSupplier(context)).get()).context);
        assertSame(context, new SettingsAdapter(new D6.ContextHolder(context)).zza());
        List<String> events = new ArrayList<>();
        Bundle bundle = new Bundle();
        // The lambda records origin, name and whether the same bundle came through; f(bundle) must
        // log exactly one event, origin clx and name _ae.
        new SettingsAdapter((G3.a_2) (origin, name, params) -> events.add(origin + "/" + name + "/" + (params == bundle))).f(bundle);
        assertEquals(Arrays.asList("clx/_ae/true"), events);
    }
}
