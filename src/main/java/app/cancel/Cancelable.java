/*
 * Declares a single cancel operation that may throw any exception.
 */
package app.cancel;

public interface Cancelable
{
  void cancel()
    throws Exception;
}
