// Stand-in for a Google datatransport clock (obfuscated, not served); kind picks the clock.
package A3;

public class RetryPolicy {
    public final int kind;

    public RetryPolicy(int kind) {
        this.kind = kind;
    }
}
