// Stand-in for datatransport's application-context supplier (obfuscated, not served).
package B2;

public class ContextSupplier {
    public final Object value;

    public ContextSupplier(Object value) {
        this.value = value;
    }
}
