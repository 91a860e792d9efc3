// Stand-in for DivKit's parsing environment (Yandex, not served).
package z7;

public interface f_2 {
}
