// Stand-in for PremiumHelper's splash view lookup (app.splash.SplashViewLookup, a PremiumHelper internal):
// kind 1 finds the splash progress bar, any other kind the centre image.
package app.splash

import android.view.View
import com.elmevia.searchbylens.R
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity

class SplashViewLookup(private val activity: PHSplashActivity, private val kind: Int) : () -> View? {
    override fun invoke(): View? =
        activity.findViewById(if (kind == 1) R.id.progressBarSplash else R.id.imageViewSplashCenter)
}
