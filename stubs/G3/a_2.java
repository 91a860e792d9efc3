// Stand-in for Firebase's AnalyticsConnector (obfuscated, not served): d() logs an event.
package G3;

import android.os.Bundle;

public interface a_2 {
    void d(String origin, String name, Bundle params);
}
