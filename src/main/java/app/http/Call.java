/*
 * Contract for one HTTP exchange: synchronous execute, asynchronous enqueue with a Callback,
 * cancellation, and a Factory producing RealCall instances.
 */
package app.http;

import app.connection.RealCall;

import java.io.IOException;

public interface Call
  extends Cloneable
{
  public RetrofitBuilder request();

  public void enqueue( Callback callback );

  public void cancel();

  public Response execute() throws IOException;

  public boolean isCanceled();

  public interface Factory
  {
    RealCall newCall( RetrofitBuilder request );
  }
}
