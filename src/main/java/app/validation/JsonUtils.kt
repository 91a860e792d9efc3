package app.validation

import org.json.JSONObject

/** JSON reading helpers for the validators. */
object JsonUtils {
    /** The value under [key], or null when it is missing or JSON null. */
    @JvmStatic
    fun optValue(key: String, json: JSONObject): Any? {
        val value = json.opt(key)
        return if (value == JSONObject.NULL) null else value
    }
}
