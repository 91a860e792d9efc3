// Stand-in for the shaded javax.inject Provider of datatransport (obfuscated V8.a_2).
package V8;

public interface a_2<T> {
    T get();
}
