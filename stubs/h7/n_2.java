// Stand-in for DivKit's value validator (Yandex, not served).
package h7;

public interface n_2<T> {
    boolean f(T value);
}
