package requests

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.elmevia.searchbylens.permissions.PermissionsActivity

/** Asks for [permissions] on [activity]; the intro screen's list is refreshed with the answer. */
class PermissionRequest(private val activity: ComponentActivity, private val permissions: Array<String>) {

    private val launcher = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        (activity as? PermissionsActivity)?.viewModel?.checkPermissions(activity)
    }

    fun request() = launcher.launch(permissions)
}
