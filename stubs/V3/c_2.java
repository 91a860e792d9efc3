// Stand-in for the Crashlytics install ids (obfuscated, not served): a is the installation id.
package V3;

public class c_2 {
    public final String a;

    public c_2(String installationId) {
        this.a = installationId;
    }
}
