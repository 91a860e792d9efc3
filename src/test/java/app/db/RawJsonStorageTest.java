/*
 * Robolectric tests of raw_json row handling against an in-memory SQLite table: DeleteRawJsons
 * removing rows by id, SelectAllRawJsons handing a state with its cursor to a callback and closing
 * it, and AnimatedPathList trimming a path. The storage helper builds the table and rows, and the
 * ids helper reads the ids back through a select, so each test sets up, acts and then checks which
 * ids remain.
 */
package app.db;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Path;
import android.graphics.RectF;
import D7.d_2;
import D7.i;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import r1.t_2;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RawJsonStorageTest {
  /**
   * Each call makes a fresh in-memory database (create(null)) with one row per id and only the id
   * column set, so tests never share rows and raw_json_data stays null.
   */
  private static d_2 storage(String... ids) {
    SQLiteDatabase db = SQLiteDatabase.create(null);
    db.execSQL("CREATE TABLE raw_json (raw_json_id TEXT PRIMARY KEY, raw_json_data TEXT)");
    for (String id : ids) {
      ContentValues row = new ContentValues();
      row.put("raw_json_id", id);
      db.insert("raw_json", null, row);
    }
    return new d_2(db);
  }

  private static List<String> ids(d_2 storage) {
    List<String> ids = new ArrayList<>();
    // Ids are gathered by walking the cursor inside the callback, in the order the select yields
    // them, which the assertions below expect to match insertion order.
    new SelectAllRawJsons(state -> {
      while (state.cursor.moveToNext()) ids.add(state.cursor.getString(0));
    }).execute(storage);
    return ids;
  }

  @Test public void deletesTheGivenIdsQuotesIncluded() {
    // Ids holding quotes and SQL comment text must match only as literal values: deleting "1" and
    // "o'k" leaves exactly the other two rows, and the later delete removes only its own row.
    d_2 storage = storage("1", "o'k", "2", "') OR 1=1 --");
    new DeleteRawJsons(new LinkedHashSet<>(Arrays.asList("1", "o'k"))).execute(storage);
    assertEquals(Arrays.asList("2", "') OR 1=1 --"), ids(storage));
    new DeleteRawJsons(new LinkedHashSet<>(Arrays.asList("') OR 1=1 --"))).execute(storage);
    assertEquals(Arrays.asList("2"), ids(storage));
  }

  @Test public void selectClosesTheCursorAlsoWhenTheCallbackThrows() {
    d_2 storage = storage("1");
    // The one-slot array lets the lambda hand the state out, so its cursor can be checked after
    // execute returns.
    i[] seen = new i[1];
    new SelectAllRawJsons(state -> seen[0] = state).execute(storage);
    assertTrue(seen[0].cursor.isClosed());
    RuntimeException boom = new RuntimeException("boom");
    // The callback's own exception must come out unchanged, and the cursor must be closed even on
    // this path.
    assertSame(boom, assertThrows(RuntimeException.class, () -> new SelectAllRawJsons(state -> {
      seen[0] = state;
      throw boom;
    }).execute(storage)));
    assertTrue(seen[0].cursor.isClosed());
  }

  @Test public void trimPathsApplyInReverseOrderSkippingHiddenOnes() {
    Path path = new Path();
    path.moveTo(0, 0);
    path.lineTo(100, 0);
    // Last first: 50-100 % leaves 50..100, the hidden and null ones are skipped, then 0-50 % leaves 50..75.
    new AnimatedPathList(new ArrayList<>(Arrays.asList(
        new t_2(false, 0, 50, 0), new t_2(true, 0, 10, 0), null, new t_2(false, 50, 100, 0)))).applyToPath(path);
    RectF bounds = new RectF();
    path.computeBounds(bounds, true);
    assertEquals(50f, bounds.left, 0.5f);
    assertEquals(75f, bounds.right, 0.5f);
  }
}
