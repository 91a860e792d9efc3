// Stand-in for PremiumHelper's rate dialog (com.zipoapps.premiumhelper.ui.rate.e_2, private SDK): an empty dialog whose
// arguments may carry "arg_rate_source"; c is set once the user answered.
package com.zipoapps.premiumhelper.ui.rate

import androidx.fragment.app.DialogFragment

class e_2 : DialogFragment() {

    @JvmField var c = false
}
