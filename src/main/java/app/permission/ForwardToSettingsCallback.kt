package app.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.storage.PermissionConfig

/** Opens the app's system settings page, where the user can grant a permanently denied permission. */
class ForwardToSettingsCallback(private val config: PermissionConfig) {
    fun forward() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", config.context.packageName, null))
        (config.context as? android.app.Activity)?.startActivityForResult(intent, config.requestCode)
    }
}
