/*
 * Copies an ArrayList into a List; single throws unless exactly one element.
 */
package collections

object CollectionUtils {
    @JvmStatic
    fun <T> toList(list: ArrayList<T>): List<T> = list.toList()

    @JvmStatic
    fun <T> single(list: List<T>): T = list.single()
}
