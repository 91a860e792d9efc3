// Stand-in for PremiumHelper's rate helper (w8.h_2, private SDK): keeps whether the user rated and records each result it is given.
package w8

import android.app.Activity

class h_2 {

    /** True when the rate dialog ended with any result other than NONE. */
    @JvmField var h = false

    /** Each result handed on: (activity, code). */
    @JvmField val results = ArrayList<Pair<Activity, Int>>()

    companion object {
        @JvmStatic fun f(helper: h_2, activity: Activity, code: Int) {
            helper.results.add(activity to code)
        }
    }
}
