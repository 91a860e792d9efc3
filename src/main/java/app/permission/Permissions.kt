/*
 * Checks whether one runtime permission is granted by delegating to PermissionUtils.isGranted.
 */
package app.permission

import android.content.Context
import app.permissions.PermissionUtils

object Permissions {
    @JvmStatic
    fun isGranted(context: Context, permission: String): Boolean = PermissionUtils.isGranted(context, permission)
}
