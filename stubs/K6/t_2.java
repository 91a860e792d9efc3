// Stand-in for an unidentified SDK callback interface (obfuscated, not served).
package K6;

public class t_2 {
    public interface b_2 {
    }
}
