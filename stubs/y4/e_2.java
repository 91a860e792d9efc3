// Stand-in for Firebase's LibraryVersionComponent (obfuscated, not served); a_2 is its
// VersionExtractor.
package y4;

public class e_2 {
    public interface a_2<T> {
        String d(T context);
    }
}
