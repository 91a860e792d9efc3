// Stand-in for PremiumHelper (private SDK): a_2.a() is its instance, C a member read on a
// settings click.
package com.zipoapps.premiumhelper;

public class d_2 {
    private static final d_2 instance = new d_2();

    public final Object C = new Object();

    public static class a_2 {
        public static d_2 a() {
            return instance;
        }
    }
}
