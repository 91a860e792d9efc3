package res

import android.content.Context

/** Reads boolean and integer resources in their string form, as the premium helper's option map holds them. */
object JsonUtils {
    @JvmStatic
    fun getBoolString(context: Context, id: Int): String = context.resources.getBoolean(id).toString()

    @JvmStatic
    fun getIntegerString(context: Context, id: Int): String = context.resources.getInteger(id).toString()
}
