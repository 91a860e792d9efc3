// Stand-in for an unidentified SDK type (obfuscated, not served).
package D6;

public class i {
}
