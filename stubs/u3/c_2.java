// Stand-in for a Play-services internal provider interface (obfuscated, not served).
package u3;

public interface c_2<T> {
    T zza();
}
