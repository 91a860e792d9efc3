// Stand-in for Retrofit's Response (not served): rawResponse is the HTTP response, body the
// converted body.
package la;

public class Response<T> {
    public final Raw rawResponse;
    public final T body;

    public Response(int code, T body) {
        this.rawResponse = new Raw(code);
        this.body = body;
    }

    public static class Raw {
        public final int code;

        public Raw(int code) {
            this.code = code;
        }

        public boolean isSuccessful() {
            return code >= 200 && code < 300;
        }
    }
}
