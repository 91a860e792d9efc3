/*
 * An interceptor receives a Chain that exposes the current request and a proceed step yielding a
 * Response.
 */
package app.http;

import java.io.IOException;

public abstract interface Interceptor {
   Response intercept(Chain chain) throws IOException;

   public interface Chain {
      RetrofitBuilder request();

      Response proceed(RetrofitBuilder request) throws IOException;
   }
}
