package app.splash

import android.animation.Animator

class AnimationStartListener(val provider: P.h_2) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // Only the start event reaches provider.a; other events are ignored.
        provider.a.d()
    }

    override fun onAnimationEnd(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
