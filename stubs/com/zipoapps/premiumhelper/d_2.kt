// Stand-in for PremiumHelper under its second name (com.zipoapps.premiumhelper.d_2): a thin subclass of the
// PremiumHelper stand-in whose companion a_2 answers the one PremiumHelper singleton.
package com.zipoapps.premiumhelper

import android.app.Application
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration

abstract class d_2(application: Application, configuration: PremiumHelperConfiguration) :
    PremiumHelper(application, configuration) {

    companion object a_2 {
        @JvmStatic fun a(): PremiumHelper = PremiumHelper.getInstance()
    }
}
