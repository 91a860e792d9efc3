// Stand-in for the Crashlytics logger (obfuscated, not served): a() asks whether a level is
// logged, c() logs verbose, d() logs an error.
package S3;

import android.util.Log;

public class Logger {
    public static final Logger a = new Logger();

    public boolean a(int level) {
        return Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void c(String message) {
        Log.v("FirebaseCrashlytics", message);
    }

    public void d(String message, Throwable error) {
        Log.e("FirebaseCrashlytics", message, error);
    }
}
