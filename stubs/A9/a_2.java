// Stand-in for the Dagger Provider of datatransport (obfuscated A9.a_2).
package A9;

public interface a_2<T> {
    T get();
}
