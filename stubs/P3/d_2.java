// Stand-in for Firebase's ComponentFactory (obfuscated, not served).
package P3;

public interface d_2<T> {
    T g(t_2 container);
}
