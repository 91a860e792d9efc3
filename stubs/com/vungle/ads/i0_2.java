// Stand-in for the Vungle SDK's error base class (not served); does nothing here.
package com.vungle.ads;

public class i0_2 extends RuntimeException {
}
