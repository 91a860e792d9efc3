// Stand-in for Firebase's DefaultHeartBeatController (obfuscated, not served): keeps what it is
// built from.
package l4;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Only keeps its five constructor arguments; nothing here stores or reads heartbeats.
 */
public class c_2 {
    public final Context context;
    public final String persistenceKey;
    public final Set<?> consumers;
    public final n4.b_2 userAgent;
    public final Executor executor;

    public c_2(Context context, String persistenceKey, Set<?> consumers, n4.b_2 userAgent, Executor executor) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.consumers = consumers;
        this.userAgent = userAgent;
        this.executor = executor;
    }
}
