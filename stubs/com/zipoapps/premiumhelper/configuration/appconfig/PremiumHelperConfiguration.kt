// Stand-in for PremiumHelperConfiguration (com.zipoapps.premiumhelper.configuration.appconfig, private SDK): holds what the app
// configures at start. The ad unit ids are the project's own ads.AdUnitIds, kept here untyped.
package com.zipoapps.premiumhelper.configuration.appconfig

import android.os.Bundle

class PremiumHelperConfiguration(
    @JvmField val mainActivityClass: Class<*>,
    @JvmField val introActivityClass: Class<*>?,
    @JvmField val warmSplashActivityClass: Class<*>,
    unused: Any?,
    ids1: IntArray,
    ids2: IntArray,
    ids3: IntArray,
    flag1: Boolean,
    flag2: Boolean,
    @JvmField val adUnitIds: ads.AdUnitIds,
    @JvmField val consentDebugSettings: Bundle,
    @JvmField val options: Map<String, String>,
    unused2: Any?
)
