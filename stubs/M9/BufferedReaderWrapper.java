// Stand-in for an SDK's buffered file reader (obfuscated, not served): reads the stream as text.
package M9;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class BufferedReaderWrapper extends BufferedReader {
    public BufferedReaderWrapper(InputStream stream, Charset charset) {
        super(new InputStreamReader(stream, charset));
    }
}
