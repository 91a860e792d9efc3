// Stand-in for PremiumHelper (com.zipoapps.premiumhelper.PremiumHelper, private SDK): the singleton the app configures at start.
// It keeps a record of what it is asked (events, preference writes, rate answers, "ignore next app start") for tests;
// billing answers unpaid unless a test calls setPremiumForTest(true). The same singleton is reached as d_2.a().
package com.zipoapps.premiumhelper

import android.app.Activity
import android.app.Application
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration

open class PremiumHelper(application: Application, configuration: PremiumHelperConfiguration) {

    /** The configuration given at start (the splash reads the intro and main activities from it). */
    @JvmField val C: PremiumHelperConfiguration = configuration

    /** Preferences ("intro_complete", rate answers). */
    @JvmField val i = c_2(application)

    /** Remote config. */
    @JvmField val j = RemoteConfig()

    /** Analytics. */
    @JvmField val k = e8.c_2()

    /** Rate-us follow-up (store page / review). */
    @JvmField val d = Rating()

    /** Times the next app start was to be ignored (before an external camera/gallery/picker launch). */
    @JvmField var ignoredAppStarts = 0

    @JvmField var initialized = false

    private var premium = false

    /** Ignore the next app start (the user leaves for another app and comes back). */
    fun f() {
        ignoredAppStarts++
    }

    /** Whether the SDK's own drawer entry applies; the stand-in has none to offer. */
    fun g(): Boolean = false

    /** Billing: unpaid unless a test made it paid. */
    fun hasActivePurchase(): Boolean = premium

    /** Test hook: the only way to make the user premium. */
    fun setPremiumForTest(value: Boolean) {
        premium = value
    }

    /** Each paywall source shown; the offer screen opens (billing answers unpaid). */
    @JvmField val paywallShows = ArrayList<String>()

    /** Interstitials asked for; ads show nothing. */
    @JvmField var interstitialRequests = 0

    fun showPremiumOffering(activity: Activity, source: String) {
        paywallShows.add(source)
        activity.startActivity(android.content.Intent(activity, com.zipoapps.premium.start_like_pro.StartLikeProActivity::class.java))
    }

    fun showInterstitialAd(activity: Activity) {
        interstitialRequests++
    }

    class RemoteConfig {
        /** Test hook: values a test sets; any key not set answers its default. */
        @JvmField val values = HashMap<String, String>()

        fun a(config: RemoteConfig, key: String, default: String): String = config.values[key] ?: default
    }

    class Rating {
        /** Each positive rating sent on to the store: (activity, whether it came from a relaunch). */
        @JvmField val requests = ArrayList<Pair<Activity, Boolean>>()

        fun h(activity: Activity, fromRelaunch: Boolean) {
            requests.add(activity to fromRelaunch)
        }
    }

    companion object {
        /** The singleton; a test may set it to null to start over. */
        @JvmField @Volatile var F: PremiumHelper? = null

        /** Initializes the instance just published in F. */
        @JvmStatic fun d(premiumHelper: PremiumHelper) {
            premiumHelper.initialized = true
        }

        @JvmStatic fun getInstance(): PremiumHelper =
            F ?: throw IllegalStateException("PremiumHelper is not initialized")
    }
}
