package permissionflow

import permissions.PermissionsViewModel

/** [kind] 0: the permission is still missing. */
class PermissionPredicate(private val kind: Int) : (PermissionsViewModel.Item) -> Boolean {
    override fun invoke(item: PermissionsViewModel.Item): Boolean = if (kind == 0) !item.granted else item.granted
}
