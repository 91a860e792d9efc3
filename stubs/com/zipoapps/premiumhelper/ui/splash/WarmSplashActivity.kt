// Stand-in for PremiumHelper's warm-start splash (com.zipoapps.premiumhelper.ui.splash.WarmSplashActivity, private SDK): finishes at once.
package com.zipoapps.premiumhelper.ui.splash

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

class WarmSplashActivity : AppCompatActivity() {

    /** The view kept clear of the navigation bar. */
    @JvmField var d: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }

    companion object f
}
