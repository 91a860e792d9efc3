// Stand-in for Firebase's inject Provider (obfuscated, not served).
package n4;

public interface b_2 {
    Object get();
}
