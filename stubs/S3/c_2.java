// Stand-in for the Crashlytics native component proxy (obfuscated, not served): b holds the
// component once it is available.
package S3;

import java.util.concurrent.atomic.AtomicReference;

public class c_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
