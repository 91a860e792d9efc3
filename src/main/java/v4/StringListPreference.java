/*
 * The constructor loads items from the one saved string. add appends under a lock on items and
 * then schedules a CallbackTask on the executor rather than saving in place.
 */
package v4;

import android.content.SharedPreferences;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.dispatch.CallbackTask;

// A list of strings kept in one preference, each item followed by the separator; every change is
// saved on the executor.
public final class StringListPreference {
    public final ArrayDeque<String> items = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;
    private final Executor executor;

    public StringListPreference(SharedPreferences preferences, String key, String separator, Executor executor) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
        this.executor = executor;
        String saved = preferences.getString(key, "");
        if (!saved.isEmpty()) {
            // Pattern.quote makes the separator literal. With "," the saved "a,b," splits into a,
            // b and an empty last piece, which is skipped.
            for (String item : saved.split(java.util.regex.Pattern.quote(separator), -1)) {
                if (!item.isEmpty()) {
                    items.add(item);
                }
            }
        }
    }

    public void add(String item) {
        // The lock is the items deque itself, so other code touching items must synchronize on the
        // same deque.
        synchronized (items) {
            items.add(item);
        }
        executor.execute(new CallbackTask(this, 25));
    }
}
