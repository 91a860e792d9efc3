/*
 * Runs SELECT * FROM raw_json, passes the resulting cursor to a callback and closes the cursor
 * whether the callback returns or throws.
 */
package app.db;

import D7.d_2;
import D7.i;

public final class SelectAllRawJsons implements DbOperation {
    public final B7.k_2 callback;

    public SelectAllRawJsons(B7.k_2 callback) {
        this.callback=callback;
    }

    @Override
    public final void execute(d_2 database) {
        i cursor = database.a("SELECT * FROM raw_json");
        B7.k_2 callback = this.callback;

        try {
            // The callback must finish reading before it returns, because the cursor is closed
            // right after.
            callback.invoke(cursor);
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                // closeFinally closes the cursor and adds any exception from close to error as
                // suppressed, so the callback's error is rethrown.
                kotlin.io.CloseableKt.closeFinally(cursor, error);
            }
        }

        // Reached only on success; the failure path closes the cursor through closeFinally instead.
        cursor.close();
    }

    public final String toString() {
        return "Selecting all raw jsons";
    }
}
