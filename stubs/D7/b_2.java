// Stand-in for DivKit div-storage's database open helper (obfuscated D7.b_2) and the database
// handle it gives migrations (b_2.a_2).
package D7;

public class b_2 {
    public interface a_2 {
    }
}
