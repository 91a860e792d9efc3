// Stand-in for Retrofit's HttpException (not served).
package la;

public class HttpException extends RuntimeException {
    public final Response<?> response;

    public HttpException(Response<?> response) {
        super("HTTP " + response.rawResponse.code);
        this.response = response;
    }
}
