// Stand-in for datatransport's provider interface (obfuscated, not served).
package D2;

public interface b_2<T> {
    T get();
}
