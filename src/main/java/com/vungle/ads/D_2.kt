/*
 * Restricts this ad type to placements that are interstitial or app-open.
 */
package com.vungle.ads

import android.content.Context
import W5.j_2

class D_2(context: Context) : y_2(context) {
    override fun isValidAdTypeForPlacement(placement: j_2): Boolean {
        return placement.isInterstitial || placement.isAppOpen
    }
}
