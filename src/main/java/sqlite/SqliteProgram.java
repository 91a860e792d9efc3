/*
 * Declares binding of blobs, strings, doubles, longs and null to statement parameters by index,
 * and can be closed.
 */
package sqlite;

import java.io.Closeable;

public interface SqliteProgram extends Closeable {
  public void bindBlob(int index, byte[] value);

  public void bindString(int index, String value);

  public void bindDouble(int index, double value);

  public void bindLong(int index, long value);

  public void bindNull(int index);
}
