// Stand-in for datatransport's LogResponse (obfuscated, not served): a is the server's
// nextRequestWaitMillis.
package A2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

import org.json.JSONException;
import org.json.JSONObject;

public class E_2 {
    public final long a;

    private E_2(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }

    public static E_2 a(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        BufferedReader lines = new BufferedReader(reader);
        for (String line; (line = lines.readLine()) != null; ) {
            text.append(line);
        }
        try {
            return new E_2(new JSONObject(text.toString()).optLong("nextRequestWaitMillis"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
