// Stand-in for the Vungle SDK's base ad class (obfuscated com.vungle.ads.y_2): an ad in a context
// that says which placements it may be shown in.
package com.vungle.ads

import android.content.Context
import W5.j_2

abstract class y_2(val context: Context) {
    abstract fun isValidAdTypeForPlacement(placement: j_2): Boolean
}
