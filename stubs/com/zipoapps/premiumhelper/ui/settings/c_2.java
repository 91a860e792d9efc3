// Stand-in for a PremiumHelper settings action (private SDK); does nothing here.
package com.zipoapps.premiumhelper.ui.settings;

public class c_2 {
    public static void a(android.content.Context context) {
    }
}
