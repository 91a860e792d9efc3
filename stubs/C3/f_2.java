// Stand-in for FirebaseApp (obfuscated internals, not served): f() is its persistence key.
package C3;

public class f_2 {
    public final String persistenceKey;

    public f_2(String persistenceKey) {
        this.persistenceKey = persistenceKey;
    }

    public String f() {
        return persistenceKey;
    }
}
