/*
 * Only the item's first permission picks the request. Camera and notifications have their own
 * requests, and every other first permission goes to the storage request.
 */
package permissionflow

import android.Manifest
import com.elmevia.searchbylens.permissions.PermissionsActivity
import java.util.function.Consumer
import permissions.PermissionsViewModel

/** Asks for one entry of the intro's list through the screen's matching request. */
class PermissionGrantAction(private val activity: PermissionsActivity) : Consumer<PermissionsViewModel.Item> {
    override fun accept(item: PermissionsViewModel.Item) {
        when (item.permissions.first()) {
            Manifest.permission.CAMERA -> activity.cameraPermissionRequest.request()
            // notificationPermissionRequest is nullable; when it is null, nothing is asked.
            Manifest.permission.POST_NOTIFICATIONS -> activity.notificationPermissionRequest?.request()
            else -> activity.storagePermissionRequest.request()
        }
    }
}
