// Stand-in for Firebase's HeartBeatConsumer (obfuscated, not served).
package l4;

public interface d_2 {
}
