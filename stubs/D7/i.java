// Stand-in for DivKit div-storage's closeable read state (obfuscated D7.i): a cursor closed with it.
package D7;

import android.database.Cursor;

import java.io.Closeable;

public class i implements Closeable {
    public final Cursor cursor;

    public i(Cursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public void close() {
        cursor.close();
    }
}
