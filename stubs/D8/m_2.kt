// Stand-in for PremiumHelper's splash phase (D8.m_2, private SDK): the phase for API levels below 31. It installs the
// AndroidX splash screen when the splash animation starts; end and exit steps have nothing more to do here.
package D8

import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity

open class m_2(@JvmField val activity: PHSplashActivity) {

    lateinit var splashScreen: SplashScreen

    /** Run when the exit animation has ended. */
    var onAnimationEnd: (() -> Unit)? = null

    open fun startSplashAnimation() {
        splashScreen = activity.installSplashScreen()
    }

    open fun prepareExit() = Unit

    open fun end() = Unit
}
