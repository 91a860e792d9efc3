// Stand-in for the Crashlytics native component (obfuscated, not served).
package S3;

public interface a_2 {
}
