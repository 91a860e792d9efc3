// Stand-in for the Crashlytics HTTP GET request (obfuscated, not served): c() sets a header.
package Z3;

import java.util.LinkedHashMap;
import java.util.Map;

public class a_2 {
    public final Map<String, String> headers = new LinkedHashMap<>();

    public a_2 c(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
