// Stand-in for the Crashlytics settings request (obfuscated, not served): a google app id,
// b device model, c OS build version, d OS display version, e install id source, f instance id,
// g display version, h build version, i source.
package c4;

public class i {
    public String a;
    public String b;
    public String c;
    public String d;
    public IdSource e;
    public String f;
    public String g;
    public String h;
    public int i;

    public interface IdSource {
        Object c();
    }
}
