/*
 * Finds a child view by id under a root via ViewBindings.
 */
package binding

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewBinder {
    @JvmStatic
    fun findChildView(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)
}
