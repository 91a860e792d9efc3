// Stand-in for PremiumHelper's launcher splash (com.zipoapps.premiumhelper.ui.splash.PHSplashActivity, private SDK):
// picks the splash phase for the device (SplashImageLookup), shows the splash, waits for the helper's init
// (SplashInitLauncher), then opens the configured intro activity until "intro_complete" is stored as true, else the
// main activity, and finishes.
package com.zipoapps.premiumhelper.ui.splash

import D8.m_2
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.splash.SplashImageLookup
import app.splash.SplashInitLauncher
import com.elmevia.searchbylens.R
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.c_2
import kotlin.coroutines.Continuation

class PHSplashActivity : AppCompatActivity() {

    /** The splash phase picked for this device. */
    @JvmField var phase: m_2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        phase = SplashImageLookup(this, 0).invoke() as m_2
        phase?.startSplashAnimation()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ph_splash)
        SplashInitLauncher(this, 0).invoke()
    }

    fun openNext() {
        val configuration = PremiumHelper.getInstance().C
        val introComplete = getSharedPreferences(c_2.PREFS_NAME, MODE_PRIVATE).getBoolean("intro_complete", false)
        val next = configuration.introActivityClass?.takeUnless { introComplete } ?: configuration.mainActivityClass
        startActivity(Intent(this, next))
        finish()
    }

    companion object {
        /** Waits for the helper's init; the stand-in's init is complete at once, so it answers without suspending. */
        @JvmStatic fun o(activity: PHSplashActivity, continuation: Continuation<Any?>): Any? = Unit
    }
}
