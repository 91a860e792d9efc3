// Stand-in for an unidentified play-services internal type (obfuscated t3.e_2).
package t3;

public interface e_2 {
}
