// Stand-in for DivKit div-storage's read callback (obfuscated B7.k_2): gets the open read state.
package B7;

import D7.i;

public interface k_2 {
    void invoke(i cursor);
}
