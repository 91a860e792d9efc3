/*
 * Declares the raw query, transaction and compiled statement calls of a database that, as a
 * Closeable, must be closed after use.
 */
package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.io.Closeable;

public interface SqlDatabase extends Closeable {

    Cursor rawQuery(String sql,String[] args);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    SQLiteStatement compileStatement(String sql);

}
