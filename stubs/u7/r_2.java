// Stand-in for datatransport's retry function (obfuscated, not served).
package u7;

public class r_2 {
    public interface a_2 {
        z2.b_2.b_3 b(z2.b_2.a_2 request) throws java.io.IOException;
    }
}
