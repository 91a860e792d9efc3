// Stand-in for PremiumHelper's splash exit listener (app.splash.SplashExitListener, a PremiumHelper internal):
// fades the system splash out; its start removes the splash view, its end runs the controller's onAnimationEnd.
package app.splash

import android.animation.ObjectAnimator
import android.view.View
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider

class SplashExitListener(private val owner: SplashExitController, private val kind: Int) :
    SplashScreen.OnExitAnimationListener {
    override fun onSplashScreenExit(splashScreenViewProvider: SplashScreenViewProvider) {
        ObjectAnimator.ofFloat(splashScreenViewProvider.view, View.ALPHA, 1f, 0f).apply {
            addListener(AnimationStartListener(splashScreenViewProvider))
            addListener(AnimationEndListener(owner))
            start()
        }
    }
}
