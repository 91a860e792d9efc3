// Stand-in for an unidentified play-services internal type (obfuscated t3.k_2), the queue t3.g_2 takes.
package t3;

public interface k_2 {
}
