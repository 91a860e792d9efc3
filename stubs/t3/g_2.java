// Stand-in for an unidentified play-services internal class (obfuscated t3.g_2) built over a
// t3.k_2 and a Context.
package t3;

import android.content.Context;

public class g_2 {
    public final k_2 queue;
    public final Context context;

    public g_2(k_2 queue, Context context) {
        this.queue = queue;
        this.context = context;
    }
}
