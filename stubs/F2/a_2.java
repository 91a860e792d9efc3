// Stand-in for datatransport's Logging helper (obfuscated, not served).
package F2;

import android.util.Log;

public class a_2 {
    public static void a(String tag, String format, Object argument) {
        Log.d("TRuntime." + tag, String.format(format, argument));
    }

    public static void b(Throwable error, String tag, String message) {
        Log.e("TRuntime." + tag, message, error);
    }
}
