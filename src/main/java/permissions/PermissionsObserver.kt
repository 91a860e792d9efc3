package permissions

import androidx.lifecycle.Observer
import com.elmevia.searchbylens.permissions.PermissionsActivity

/** Shows the permission list's new state on the intro screen. */
class PermissionsObserver(private val activity: PermissionsActivity) : Observer<List<PermissionsViewModel.Item>> {
    override fun onChanged(value: List<PermissionsViewModel.Item>) {
        activity.adapter.items = value
        activity.adapter.notifyDataSetChanged()
    }
}
