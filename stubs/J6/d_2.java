// Stand-in for an unidentified SDK type (obfuscated, not served).
package J6;

public class d_2 {
}
