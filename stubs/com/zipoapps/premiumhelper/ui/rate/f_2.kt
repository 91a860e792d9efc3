// Stand-in for PremiumHelper's rate-dialog result (com.zipoapps.premiumhelper.ui.rate.f_2.c_2, private SDK).
package com.zipoapps.premiumhelper.ui.rate

class f_2 {

    enum class c_2 { NONE, SHOWN }
}
