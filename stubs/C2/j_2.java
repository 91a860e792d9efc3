// Stand-in for an unidentified play-services internal holder (obfuscated C2.j_2) whose field b holds a D6.L_2.
package C2;

public class j_2 {
    public Object b;
}
