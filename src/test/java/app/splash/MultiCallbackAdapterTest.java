/*
 * Exercises MultiCallbackAdapter, which is built from a target object and an integer, in each of
 * the callback roles these tests give it. The roles are an HTTP send through a transport built
 * from an encoder map, copying a finished Task into a TaskCompletionSource, and several Android
 * hand-offs: a component supplier, bundle events, a dependency lookup, text layout, a preference
 * click and window insets. Each check builds a fresh adapter around its own target and asserts
 * what reaches that target or what comes back. The HTTP test runs a local JDK HttpServer and stops
 * it before the last send, so that send cannot connect.
 */
package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.view.WindowInsetsCompat;
import androidx.preference.Preference;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Function;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiCallbackAdapterTest {
    static final class LogRequest {
    }

    /**
     * Only LogRequest has an entry, and its encoder returns the map source=app whatever the
     * request holds. A LogRequest body is therefore expected to arrive as {"source":"app"}, and
     * any other body type finds no encoder.
     */
    private static final Map<Class<?>, Function<Object, Object>> ENCODERS =
            Collections.singletonMap(LogRequest.class, request -> Collections.singletonMap("source", "app"));

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A new transport and adapter are built on every call, so no send shares state with the one
     * before. The "key-1" passed here is what the server later reads from the X-Goog-Api-Key
     * header.
     */
    private static z2.b_2.b_3 send(URL url, Object body) throws Exception {
        z2.b_2 transport = new z2.b_2(new i4.d_2(ENCODERS, Collections.emptyMap(), null, true), 5000);
        return new MultiCallbackAdapter(transport, 0).b(new z2.b_2.a_2(url, body, "key-1"));
    }

    @Test
    public void transportPostsGzippedJsonToTheServer() throws Exception {
        // Port 0 lets the OS pick a free port; base reads the real one back after start.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> seen = new ArrayList<>();
        // Records the method and three headers as one space-joined line, then the gunzipped body.
        // It answers with gzipped JSON that carries 7000 as a string, which the test expects back
        // as 7000L, so the reply is decompressed and parsed as a number.
        server.createContext("/log", exchange -> {
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Encoding") + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type") + " " + exchange.getRequestHeaders().getFirst("X-Goog-Api-Key"));
            seen.add(new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), "UTF-8"));
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (OutputStream gzip = new GZIPOutputStream(body)) {
                gzip.write("{\"nextRequestWaitMillis\":\"7000\"}".getBytes("UTF-8"));
            }
            exchange.getResponseHeaders().add("Content-Encoding", "gzip");
            exchange.sendResponseHeaders(200, body.size());
            exchange.getResponseBody().write(body.toByteArray());
            exchange.close();
        });
        // Length -1 sends no body; the test expects the 302 status and the Location value to come
        // back rather than the redirect being followed.
        server.createContext("/moved", exchange -> {
            exchange.getResponseHeaders().add("Location", "http://127.0.0.1/next");
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            z2.b_2.b_3 ok = send(new URL(base + "/log"), new LogRequest());
            assertEquals(200, ok.a);
            assertEquals(7000L, ok.c);
            assertEquals("POST gzip application/json key-1", seen.get(0));
            assertEquals("{\"source\":\"app\"}", seen.get(1));

            z2.b_2.b_3 moved = send(new URL(base + "/moved"), new LogRequest());
            assertEquals(302, moved.a);
            assertEquals("http://127.0.0.1/next", moved.b.toString());
            // No context is registered for /missing, so the JDK server itself answers 404.
            assertEquals(404, send(new URL(base + "/missing"), new LogRequest()).a);
            // A String body has no encoder entry, and the expected status for that is 400 rather
            // than an exception.
            assertEquals(400, send(new URL(base + "/log"), "no encoder for String").a);
        } finally {
            server.stop(0);
        }
        // After stop(0) nothing listens on the port; the send is expected to report 500 instead of
        // throwing.
        assertEquals(500, send(new URL(base + "/log"), new LogRequest()).a);
    }

    @Test
    public void taskContinuationCopiesResultOrException() {
        TaskCompletionSource<Object> result = new TaskCompletionSource<>();
        // then is given an already-finished task, so the copy into the source happens inside the
        // call.
        new MultiCallbackAdapter(result, 0).then(Tasks.forResult("done"));
        assertEquals("done", result.getTask().getResult());
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        IllegalStateException error = new IllegalStateException("no");
        new MultiCallbackAdapter(failed, 0).then(Tasks.forException(error));
        assertSame(error, failed.getTask().getException());
        TaskCompletionSource<Object> cancelled = new TaskCompletionSource<>();
        // A cancelled task copies neither a result nor an exception, so the target task stays
        // incomplete.
        new MultiCallbackAdapter(cancelled, 0).then(Tasks.forCanceled());
        assertFalse(cancelled.getTask().isComplete());
    }

    @Test
    public void otherCallbacksHandOnToTheirTargets() {
        S3.c_2 component = new S3.c_2();
        // An empty anonymous instance, so assertSame can prove the very object handed over ends up
        // in component.b.
        S3.a_2 nativeComponent = new S3.a_2() {};
        new MultiCallbackAdapter(component, 0).a(() -> nativeComponent);
        assertSame(nativeComponent, component.b.get());

        List<Bundle> events = new ArrayList<>();
        Bundle bundle = new Bundle();
        // events::add is the sink, so the first list entry must be the same Bundle instance.
        new MultiCallbackAdapter(new R3.a_2(events::add), 0).f(bundle);
        assertSame(bundle, events.get(0));

        Executor executor = Runnable::run;
        P3.s_2 qualifier = new P3.s_2(Object.class, Executor.class);
        // The anonymous lookup answers a(Context) with the application and any other a(...) with a
        // C3.f_2 built from "key". c returns a set holding the asked qualifier's type, and g gives
        // the executor only for a qualifier equal to the one passed in. The assertions then check
        // which answers landed in the built controller.
        l4.c_2 controller = (l4.c_2) new MultiCallbackAdapter(qualifier, 0).g(new P3.t_2() {
            @Override
            public <T> T a(Class<T> type) {
                return type.cast(type == Context.class ? app : new C3.f_2("key"));
            }

            @Override
            public java.util.Set<?> c(P3.s_2 qualified) {
                return Collections.singleton(qualified.type);
            }

            @Override
            public n4.b_2 e(Class<?> type) {
                return () -> type;
            }

            @Override
            public Object g(P3.s_2 qualified) {
                return qualified.equals(qualifier) ? executor : null;
            }
        });
        assertSame(app, controller.context);
        assertEquals("key", controller.persistenceKey);
        // c echoes the asked type, so this set shows the controller asked for l4.d_2.
        assertEquals(Collections.singleton(l4.d_2.class), controller.consumers);
        assertSame(executor, controller.executor);

        TextView text = new TextView(app);
        text.setText("splash");
        // getLayout is null until the view is measured and laid out; the adapter's get must return
        // that same Layout object.
        text.measure(0, 0);
        text.layout(0, 0, 100, 50);
        assertSame(text.getLayout(), new MultiCallbackAdapter(text, 0).get());
        // Built with 11 around the Application; the click is expected to be reported as handled.
        assertTrue(new MultiCallbackAdapter(app, 11).onPreferenceClick(new Preference(app)));
        // Expected to return the shared CONSUMED instance, so the insets are not passed on.
        assertSame(WindowInsetsCompat.CONSUMED, new MultiCallbackAdapter(new com.zipoapps.premiumhelper.ui.splash.WarmSplashActivity(), 0)
                .onApplyWindowInsets(text, new WindowInsetsCompat.Builder().build()));
    }
}
