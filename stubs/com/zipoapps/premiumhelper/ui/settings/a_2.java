// Stand-in for PremiumHelper's settings fragment (private SDK); shows nothing.
package com.zipoapps.premiumhelper.ui.settings;

public class a_2 extends androidx.fragment.app.Fragment {
}
