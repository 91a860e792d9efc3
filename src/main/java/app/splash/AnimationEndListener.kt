/*
 * Forwards only the animation-end event to the owner's optional onAnimationEnd callback, skipping
 * it when null; other events do nothing.
 */
package app.splash

import android.animation.Animator

class AnimationEndListener(val owner: SplashExitController) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        owner.onAnimationEnd?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
