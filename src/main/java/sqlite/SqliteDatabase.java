/*
 * Declares a closeable SQLite handle with transactions framed by a begin call,
 * setTransactionSuccessful and endTransaction. Raw SQL goes through execSQL, queries return an
 * Android Cursor, and statements can be compiled for reuse.
 */
package sqlite;

import android.database.Cursor;
import android.database.SQLException;

import java.io.Closeable;

/**
 * An interface to provide SQLite functionality.
 */
public interface SqliteDatabase extends Closeable {
  public void beginTransaction();

  public void beginTransactionNonExclusive();

  public void setTransactionSuccessful();

  public void endTransaction();

  public boolean isOpen();

  public boolean isReadOnly();

  public void execSQL(String sql) throws SQLException;

  public Cursor query(SqliteQuery query);

  public SqliteStatement compileStatement(String sql);
}
