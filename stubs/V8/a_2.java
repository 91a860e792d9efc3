// Stand-in for a Dagger-style Provider (obfuscated, not served).
package V8;

public interface a_2 {
    Object get();
}
