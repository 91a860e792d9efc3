// Stand-in for PremiumHelper's splash text lookup (app.splash.SplashTextLookup, a PremiumHelper internal):
// finds the splash footer text.
package app.splash

import android.widget.TextView
import com.elmevia.searchbylens.R
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity

class SplashTextLookup(private val activity: PHSplashActivity, private val kind: Int) : () -> TextView? {
    override fun invoke(): TextView? = activity.findViewById(R.id.textViewSplashFooter)
}
