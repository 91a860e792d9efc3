/*
 * Deletes the raw_json rows whose raw_json_id is in a given id set, as one DELETE statement that
 * lists the ids in an IN clause.
 */
package app.db;

import D7.d_2;

import android.database.sqlite.SQLiteStatement;

import java.util.LinkedHashSet;

public final class DeleteRawJsons implements DbOperation {
    public final LinkedHashSet ids;

    public DeleteRawJsons(LinkedHashSet linkedHashSet) {
        this.ids=linkedHashSet;
    }

    @Override
    public final void execute(d_2 database) {
        // Single quotes are doubled so an id cannot close the quoted literal
        LinkedHashSet<String> escapedIds = new LinkedHashSet<>();
        for (Object id : ids) {
            escapedIds.add(String.valueOf(id).replace("'", "''"));
        }
        // joinToString wraps the ids as quoted literals with no length limit (-1), so the ids a
        // and b'c give IN ('a', 'b''c'). The update runs right away.
        SQLiteStatement statement = database.v("DELETE FROM raw_json WHERE raw_json_id IN " + kotlin.collections.CollectionsKt.joinToString(escapedIds, "', '", "('", "')", -1, "...", null));
        statement.executeUpdateDelete();
    }

    public final String toString() {
        return "Deleting raw jsons with ids: " + ids;
    }
}
