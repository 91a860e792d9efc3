// Stand-in for a PremiumHelper splash keep-on-screen condition (B2.a_2, private SDK): the stand-in waits for nothing.
package B2

import androidx.core.splashscreen.SplashScreen

class a_2(@JvmField val kind: Int) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = false
}
