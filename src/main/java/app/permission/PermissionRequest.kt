package app.permission

import android.app.Activity
import androidx.core.app.ActivityCompat
import app.callback.CallbackAdapter

/**
 * A permission request with three steps: explain why (when the system asks for a rationale), send the user to the
 * settings, and report the result.
 */
class PermissionRequest(private val activity: Activity, private val permissions: Array<String>) {
    @JvmField var requestCallback: CallbackAdapter? = null
    @JvmField var explainReasonCallback: ExplainReasonCallback? = null
    @JvmField var forwardToSettingsCallback: ForwardToSettingsCallback? = null

    fun request() {
        val denied = permissions.filter { !Permissions.isGranted(activity, it) }
        when {
            denied.isEmpty() -> requestCallback?.onResult(true)
            denied.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } ->
                explainReasonCallback?.explain(denied)
            else -> ActivityCompat.requestPermissions(activity, denied.toTypedArray(), 0)
        }
    }
}
