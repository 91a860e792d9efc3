/*
 * Adds execution to a bound program: update or delete returning an int, and insert returning a
 * long.
 */
package sqlite;

public interface SqliteStatement extends SqliteProgram {
  public int executeUpdateDelete();

  public long executeInsert();
}
