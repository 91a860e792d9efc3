// Stand-in for the Vungle SDK's placement model (obfuscated W5.j_2), told apart by its ad type.
package W5

class j_2(val adType: String) {
    val isInterstitial get() = adType == "interstitial"
    val isAppOpen get() = adType == "appopen"
}
