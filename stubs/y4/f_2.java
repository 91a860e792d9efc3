// Stand-in for Firebase's UserAgentPublisher (obfuscated, not served).
package y4;

public interface f_2 {
}
