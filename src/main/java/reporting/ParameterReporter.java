package reporting;

import android.util.Log;

import java.util.HashMap;

// Writes a set of named parameters to the log under its tag.
public final class ParameterReporter {
    public final String tag;

    public ParameterReporter(String tag) {
        this.tag = tag;
    }

    public static void report(ParameterReporter reporter, HashMap parameters) {
        Log.i(reporter.tag, String.valueOf(parameters));
    }
}
