// Stand-in for the Crashlytics HTTP response (obfuscated, not served): a is the status, b the body.
package Z3;

public class HttpResponse {
    public final int a;
    public final Object b;

    public HttpResponse(int status, Object body) {
        this.a = status;
        this.b = body;
    }
}
