// Stand-in for a PremiumHelper splash keep-on-screen condition (J7.Fa, private SDK): releases the splash.
package J7

import androidx.core.splashscreen.SplashScreen

class Fa(@JvmField val kind: Int) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = false
}
