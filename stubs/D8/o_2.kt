// Stand-in for PremiumHelper's splash phase for API level 33 and up (D8.o_2, private SDK): the base phase's steps.
package D8

import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity

class o_2(activity: PHSplashActivity) : m_2(activity)
