// Stand-in for the Crashlytics analytics event forwarder (obfuscated, not served): a receives events.
package R3;

public class a_2 {
    public final T3.a_2 a;

    public a_2(T3.a_2 receiver) {
        this.a = receiver;
    }
}
