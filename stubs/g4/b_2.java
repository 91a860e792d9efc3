// Stand-in for Firebase encoders' EncodingException (obfuscated, not served).
package g4;

public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
