package sqlite;

/**
 * A query with its arguments, run by SqliteDatabase.query.
 */
public interface SqliteQuery {
}
