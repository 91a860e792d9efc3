// Stand-in for an unidentified play-services internal holder (obfuscated D6.L_2) whose field c holds a Context.
package D6;

public class L_2 {
    public Object c;
}
