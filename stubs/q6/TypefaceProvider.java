// Stand-in for DivKit's typeface provider (Yandex, not served).
package q6;

public interface TypefaceProvider {
}
