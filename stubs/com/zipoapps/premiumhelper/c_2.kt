// Stand-in for PremiumHelper's preferences (com.zipoapps.premiumhelper.c_2, private SDK), kept in plain SharedPreferences.
package com.zipoapps.premiumhelper

import android.app.ActivityThread
import android.content.Context
import android.content.SharedPreferences

class c_2(private val context: Context) {

    /** The running application's preferences (under Robolectric each test has a new application). */
    val prefs: SharedPreferences
        get() = (ActivityThread.currentApplication() ?: context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Stores a flag under key (e.g. "intro_complete"). */
    fun l(value: Boolean, key: String) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /** Stores the user's answer to the rate dialog ("positive" / "negative"). */
    fun k(answer: String) {
        prefs.edit().putString(RATE_ANSWER, answer).apply()
    }

    fun e(key: String): Long = prefs.getLong(key, 0L)

    companion object {
        const val PREFS_NAME = "premium_helper"
        const val RATE_ANSWER = "rate_answer"
    }
}
