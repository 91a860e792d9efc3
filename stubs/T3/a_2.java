// Stand-in for the Crashlytics analytics event receiver (obfuscated, not served).
package T3;

import android.os.Bundle;

public interface a_2 {
    void f(Bundle bundle);
}
