/*
 * Lets a Kotlin function on permission items serve as a Java Predicate.
 */
package permissionflow

import java.util.function.Predicate
import permissions.PermissionsViewModel

class GrantedPermissionFilter(private val predicate: (PermissionsViewModel.Item) -> Boolean) : Predicate<PermissionsViewModel.Item> {
    override fun test(item: PermissionsViewModel.Item): Boolean = predicate(item)
}
