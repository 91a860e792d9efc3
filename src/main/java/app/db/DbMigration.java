/*
 * Contract for one schema migration step run against a b_2.a_2 database.
 */
package app.db;

import D7.b_2;

import android.database.SQLException;

public interface DbMigration {
    void migrate(b_2.a_2 database) throws SQLException;
}
