/*
 * A static entry point that asks PermissionUtils whether one permission is granted.
 */
package permissions

import android.content.Context
import app.permissions.PermissionUtils

object PermissionChecker {
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean = PermissionUtils.isGranted(context, permission)
}
