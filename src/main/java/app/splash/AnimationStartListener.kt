package app.splash

import android.animation.Animator

class AnimationStartListener(val provider: androidx.core.splashscreen.SplashScreenViewProvider) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // Only the start event removes the splash view; other events are ignored.
        provider.remove()
    }

    override fun onAnimationEnd(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
