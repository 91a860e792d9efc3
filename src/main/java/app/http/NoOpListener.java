/*
 * Shared listener whose ignore method accepts a route and a response and does nothing.
 */
package app.http;

public final class NoOpListener
{
  public static final NoOpListener INSTANCE = new NoOpListener();

  public void ignore( Route route, Response response ) {}
}
