// Stand-in for a play-services internal provider interface (obfuscated u3.c_2): zza() gives its object.
package u3;

public interface c_2 {
    Object zza();
}
