/*
 * Stateless final class with one shared INSTANCE field.
 */
package app.http;

public final class EmptyHolder
{
  public static final EmptyHolder INSTANCE = new EmptyHolder();
}
