/*
 * Abstract class with no members besides one shared anonymous INSTANCE.
 */
package app.http;

public abstract class Interceptors
{
  public static final Interceptors INSTANCE = new Interceptors() {};
}
