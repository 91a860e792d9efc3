package strings

object StringUtils {
    /** A stored style file name such as "photographic.PNG" becomes its style id "photographic". */
    @JvmStatic
    fun normalize(name: String): String = name.substringBeforeLast(".")
}
