/*
 * Bundles several small rules under one class, where the kind given at construction picks the
 * check applied by f. d reports the recorded installer package of the running app, c accepts any
 * non-empty list, and g passes a container on to the sessions registrar. The companion functions
 * colour a card and build strings.
 */
package app.validation

import android.content.Context
import androidx.cardview.widget.CardView
import com.elmevia.searchbylens.AI.activities.AlleDorActivity
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar

/**
 * Validators and helpers sharing one class; [kind] selects the rule applied.
 */
class InstallerValidator(
    @JvmField val kind: Int,
) : y4.e_2.a_2<Context>, P3.d_2<Any>, h7.n_2<Any>, h7.h_2<Any> {

    /**
     * Both branches are the same: true for any kind whenever the list has at least one element.
     */
    override fun c(list: List<Any>): Boolean {
        return when (kind) {
            10 -> list.size >= 1
            else -> list.size >= 1
        }
    }

    /** Returns the installer package name, or an empty string when unknown. */
    override fun d(context: Context): String {
        // The package manager returns null when no installer is recorded for this app, which leads
        // to the empty-string result.
        val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
        if (installerPackageName != null) {
            return FirebaseCommonRegistrar.a(installerPackageName)
        }
        return ""
    }

    /**
     * Kind 12 is the only String rule and rejects "". Kinds 13 and 18 need a Long above zero, and
     * kind 17 needs a Double above zero. Unlisted kinds, such as 10 and 14, need a non-negative
     * Long. A value of the wrong boxed type throws ClassCastException.
     */
    override fun f(value: Any): Boolean {
        return when (kind) {
            5 -> (value as Long) >= 0L
            6 -> (value as Long) >= 0L
            7 -> (value as Long) >= 0L
            8 -> (value as Long) >= 0L
            9 -> (value as Long) >= 0L
            11 -> (value as Long) >= 0L
            12 -> (value as String).length >= 1
            13 -> (value as Long) > 0L
            15 -> (value as Long) >= 0L
            16 -> (value as Long) >= 0L
            17 -> (value as Double) > 0.0
            18 -> (value as Long) > 0L
            19 -> (value as Long) >= 0L
            20 -> {
                val doubleValue = value as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            21 -> (value as Long) >= 0L
            22 -> {
                val doubleValue = value as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            23 -> (value as Double) >= 0.0
            24 -> (value as Long) >= 0L
            25 -> (value as Long) >= 0L
            26 -> {
                val doubleValue = value as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            27 -> {
                val doubleValue = value as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            28 -> (value as Double) >= 0.0
            else -> (value as Long) >= 0L
        }
    }

    override fun g(container: P3.t_2): Any {
        return FirebaseSessionsRegistrar.f(container)
    }

    companion object {

        @JvmStatic
        fun applyCardColor(activity: AlleDorActivity, colorRes: Int, view: CardView): androidx.viewbinding.ViewBinding {
            // The colour comes from the application context, and the activity's binding is
            // returned afterwards.
            view.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(activity.applicationContext, colorRes))
            return activity.getBinding()
        }

        @JvmStatic
        fun appendNumber(number: Long, prefix: String): String {
            // The number follows the prefix directly, for example "id=" and 42 give "id=42".
            return StringBuilder(prefix).append(number).toString()
        }

        @JvmStatic
        fun appendList(builder: StringBuilder, list: List<*>, suffix: String): String {
            // The list is appended through its toString, and the caller's builder keeps the added
            // text. For example, an empty builder with listOf(1, 2) and ";" returns "[1, 2];".
            builder.append(list)
            builder.append(suffix)
            return builder.toString()
        }
    }
}
