/*
 * Finds a child view by id via ViewBindings and packs vararg strings into an array.
 */
package app.util

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewBinder {
    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    fun asArray(vararg values: String): Array<String> = arrayOf(*values)
}
