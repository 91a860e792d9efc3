/*
 * Extends the consent phase's splash flow: after the base start, it installs a keep-on-screen
 * condition and an exit listener.
 */
package app.splash

import J7.Fa

import android.widget.TextView

import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity

/**
 * Hides the logo and then hands the exit step to splashScreen.
 */
class SplashExitController(activity: PHSplashActivity) : SplashConsentPhase(activity) {
    val loadingView = lazy(SplashViewLookup(activity, 1))
    val logoView = lazy(SplashTextLookup(activity, 1))

    override fun startSplashAnimation() {
        super.startSplashAnimation()
        splashScreen.setKeepOnScreenCondition(B2.a_2(3))
        splashScreen.setOnExitAnimationListener(SplashExitListener(this, 0))
    }

    /**
     * Hides the logo without removing it, then replaces the keep-on-screen condition.
     */
    override fun prepareExit() {
        (logoView.value as TextView).alpha = 0f
        splashScreen.setKeepOnScreenCondition(Fa(7))
    }
}
