// Stand-in for datatransport's CctTransportBackend state (obfuscated, not served): a holds the
// data encoder (its c is the i4.d_2 set-up), g the read timeout in ms.
package z2;

import java.net.URL;

public class b_2 {
    public final Encoder a;
    public final int g;

    public b_2(i4.d_2 encoder, int readTimeoutMs) {
        this.a = new Encoder(encoder);
        this.g = readTimeoutMs;
    }

    public static class Encoder {
        public final Object c;

        Encoder(Object config) {
            this.c = config;
        }
    }

    // A request to send: a is the URL, b the body, c the API key or null.
    public static class a_2 {
        public final URL a;
        public final Object b;
        public final String c;

        public a_2(URL url, Object body, String apiKey) {
            this.a = url;
            this.b = body;
            this.c = apiKey;
        }
    }

    // The answer: a is the status, b the redirect URL, c the next request wait in ms.
    public static class b_3 {
        public final int a;
        public final URL b;
        public final long c;

        public b_3(int status, URL redirect, long nextRequestWaitMillis) {
            this.a = status;
            this.b = redirect;
            this.c = nextRequestWaitMillis;
        }
    }
}
