// Stand-in for PremiumHelper's rate bar dialog (com.zipoapps.premiumhelper.ui.rate.RateBarDialog, private SDK): an empty dialog.
package com.zipoapps.premiumhelper.ui.rate

import androidx.fragment.app.DialogFragment

class RateBarDialog : DialogFragment()
