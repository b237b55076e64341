package app.filter2

import app.permission.PermissionType

/**
 * A consent that the user must give before the listed permissions are asked for.
 */
enum class ConsentRequest(@JvmField val permissions: List<PermissionType>) {
    LOCATION(listOf(PermissionType.FINE_LOCATION, PermissionType.COARSE_LOCATION))
}
