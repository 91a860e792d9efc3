/*
 * Resolves a colour resource id to a colour int via ContextCompat.getColor.
 */
package app.ui

import android.content.Context
import androidx.core.content.ContextCompat

object ColorResolver {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
