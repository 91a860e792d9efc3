// Stand-in for an unidentified SDK callback interface (obfuscated, not served).
package q;

public interface a_2 {
}
