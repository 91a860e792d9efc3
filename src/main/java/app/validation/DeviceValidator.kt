/*
 * Groups several small rules under one class, where the kind given at construction picks the
 * numeric check applied by f. d reports the device form factor from system feature flags, c
 * accepts any non-empty list, and g passes a container on to the sessions registrar. The companion
 * functions hash strings, colour a TextView and read a required "type" string from JSON.
 */
package app.validation

import android.content.Context
import android.widget.TextView
import com.elmevia.searchbylens.AI.activities.AlleDorActivity
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import org.json.JSONObject

/**
 * Validators and helpers sharing one class; [kind] selects the rule applied.
 */
class DeviceValidator(
    @JvmField val kind: Int,
) : y4.e_2.a_2<Context>, P3.d_2<Any>, h7.n_2<Any>, h7.h_2<Any> {

    /**
     * Both branches are the same, so any kind returns true exactly when the list has at least one
     * element.
     */
    override fun c(list: List<Any>): Boolean {
        return when (kind) {
            12 -> list.size >= 1
            else -> list.size >= 1
        }
    }

    /** Returns the device form factor, or an empty string for a regular device. */
    override fun d(context: Context): String {
        // Checks run in the order tv, watch, automotive, embedded, and the first match wins. A
        // device that reports both tv and embedded returns "tv".
        if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
            return "tv"
        }
        if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
            return "watch"
        }
        if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
            return "auto"
        }
        if (context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
            return "embedded"
        }
        return ""
    }

    /**
     * A value of the wrong boxed type for its kind, such as an Int where a Long is cast, throws
     * ClassCastException instead of returning false. The fraction kinds accept 0.0 through 1.0
     * inclusive, so 1.0 passes and 1.01 fails. NaN fails every Double rule because all comparisons
     * with it are false.
     */
    override fun f(value: Any): Boolean {
        return when (kind) {
            5 -> (value as Long) >= 0L
            7 -> (value as Long) >= 0L
            8 -> (value as Long) >= 0L
            9 -> (value as Long) >= 0L
            10 -> (value as Long) >= 0L
            11 -> (value as Long) >= 0L
            13 -> {
                val doubleValue = value as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            14 -> (value as Long) >= 0L
            15 -> {
                val doubleValue = value as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            16 -> {
                val doubleValue = value as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            17 -> (value as Long) >= 0L
            18 -> (value as Long) >= 0L
            // Kind 20 is strictly positive, so 0.0 fails here, while kind 21 accepts it.
            20 -> (value as Double) > 0.0
            21 -> (value as Double) >= 0.0
            22 -> (value as Long) >= 0L
            23 -> {
                val doubleValue = value as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            24 -> (value as Long) > 0L
            25 -> (value as Long) >= 0L
            26 -> (value as Long) >= 0L
            27 -> (value as Long) > 0L
            28 -> (value as Long) > 0L
            else -> {
                val doubleValue = value as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
        }
    }

    override fun g(container: P3.t_2): Any {
        return FirebaseSessionsRegistrar.b(container)
    }

    companion object {

        /** Hash of [text] shifted by [offset] and scaled by [multiplier]. */
        @JvmStatic
        fun hashWithMultiplier(offset: Int, multiplier: Int, text: String): Int {
            // Int arithmetic wraps on overflow. For example, "a" hashes to 97, so offset 3 and
            // multiplier 31 give 3100.
            return (text.hashCode() + offset) * multiplier
        }

        @JvmStatic
        fun applyTextColor(activity: AlleDorActivity, colorRes: Int, view: TextView): androidx.viewbinding.ViewBinding {
            // The colour is resolved through the application context, so the activity's own theme
            // is not consulted.
            view.setTextColor(androidx.core.content.ContextCompat.getColor(activity.applicationContext, colorRes))
            return activity.getBinding()
        }

        /** Reads the required "type" string from [typeJson]. */
        @JvmStatic
        fun readType(
            env: z7.f_2,
            envName: String,
            json: JSONObject,
            jsonName: String,
            typeJson: JSONObject,
        ): String {
            // A missing "type" throws the error built by v7.f_2.g rather than returning a default.
            val type = JsonUtils.optValue("type", typeJson)
                ?: throw v7.f_2.g("type", typeJson)
            try {
                // The cast sits inside the try so that a non-string value reaches the
                // ClassCastException branch; any other failure is wrapped by v7.f_2.f.
                return type as String
            } catch (e: ClassCastException) {
                throw v7.f_2.l(typeJson, "type", type)
            } catch (e: Exception) {
                throw v7.f_2.f(typeJson, "type", type, e)
            }
        }
    }
}
