/*
 * Contract for one unit of database work run on a d_2.
 */
package app.db;

import D7.d_2;

import android.database.SQLException;

public interface DbOperation {
    void execute(d_2 database) throws SQLException;
}
