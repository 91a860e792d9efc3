/*
 * checkPermissions rebuilds the whole list, taking each entry's granted state from
 * StoragePermissions.hasPermissions, and sets it on the permissions LiveData. permissionList
 * returns that same object.
 */
package permissions

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.storage.StoragePermissions

/** The intro's permission list: each entry with its state, refreshed by [checkPermissions]. */
class PermissionsViewModel : ViewModel() {

    class Item(val name: String, val permissions: Array<String>, val granted: Boolean)

    val permissions = MutableLiveData<List<Item>>()

    /** The same list under the name the proceed button reads. */
    val permissionList: MutableLiveData<List<Item>> get() = permissions

    fun checkPermissions(context: Context) {
        val list = arrayListOf(
            item(context, "Storage", StoragePermissions.getStoragePermissions()),
            item(context, "Camera", arrayOf(Manifest.permission.CAMERA))
        )
        // Notifications join only on API 33 (TIRAMISU) and later, so the list has two entries on
        // older releases and three on newer ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) list += item(context, "Notifications", arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        // setValue must be called on the main thread.
        permissions.value = list
    }

    /**
     * granted is read once here, so an item stays as it was until checkPermissions runs again.
     */
    private fun item(context: Context, name: String, perms: Array<String>) =
        Item(name, perms, StoragePermissions.hasPermissions(context, *perms))
}
