/*
 * Holds one shared anonymous Base instance that overrides nothing.
 */
package app.defaults;

import app.core.Base;

public final class Defaults
{
  public static final Base EMPTY = new Base() {};
}
