// Stand-in for datatransport's JobInfoScheduler (obfuscated H2.d_2): a scheduler over a context,
// an event store and a scheduler config.
package H2;

import android.content.Context;

public class d_2 {
    public final Context context;
    public final I2.d_2 eventStore;
    public final f_2 config;

    public d_2(Context context, I2.d_2 eventStore, f_2 config) {
        this.context = context;
        this.eventStore = eventStore;
        this.config = config;
    }
}
