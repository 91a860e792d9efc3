// Stand-in for PremiumHelper's splash phase listener (com.zipoapps.premiumhelper.ui.splash.PHSplashActivity$a, private
// SDK); only its type is used.
package com.zipoapps.premiumhelper.ui.splash;

public class PHSplashActivity$a {
}
