// Stand-in for a Google datatransport clock (obfuscated, not served).
package A9;

public class ByteStringUtil {
}
