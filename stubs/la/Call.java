// Stand-in for Retrofit's Call (not served).
package la;

public interface Call<T> {
    Request request();
}
