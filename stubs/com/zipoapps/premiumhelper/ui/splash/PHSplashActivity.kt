// Stand-in for PremiumHelper's launcher splash (com.zipoapps.premiumhelper.ui.splash.PHSplashActivity, private SDK):
// opens the configured intro activity until "intro_complete" is stored as true, else the main activity, then finishes.
package com.zipoapps.premiumhelper.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.c_2
import kotlin.reflect.KProperty

class PHSplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val configuration = PremiumHelper.getInstance().C
        val introComplete = getSharedPreferences(c_2.PREFS_NAME, MODE_PRIVATE).getBoolean("intro_complete", false)
        val next = configuration.introActivityClass?.takeUnless { introComplete } ?: configuration.mainActivityClass
        startActivity(Intent(this, next))
        finish()
    }

    companion object {
        @JvmField val i: Array<KProperty<*>> = arrayOf()
    }
}
