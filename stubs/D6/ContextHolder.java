// Stand-in for a Google SDK internal holding a context (obfuscated, not served).
package D6;

public class ContextHolder {
    public final Object context;

    public ContextHolder(Object context) {
        this.context = context;
    }
}
