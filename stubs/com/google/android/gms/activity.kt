// Stand-in for com.google.android.gms.activity (an unexplained hook called at MainActivity start): does nothing.
package com.google.android.gms

import android.app.Activity

object activity {
    fun onCreate(activity: Activity) {
    }
}
