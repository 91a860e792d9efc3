// Stand-in for DivKit div-storage's database handle (obfuscated D7.d_2 in the Yandex Ads SDK):
// raw queries and compiled statements over a real SQLiteDatabase.
package D7;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class d_2 {
    public final SQLiteDatabase db;

    public d_2(SQLiteDatabase db) {
        this.db = db;
    }

    /** Runs a query; the caller closes the result. */
    public i a(String sql) {
        return new i(db.rawQuery(sql, null));
    }

    public SQLiteStatement v(String sql) {
        return db.compileStatement(sql);
    }
}
