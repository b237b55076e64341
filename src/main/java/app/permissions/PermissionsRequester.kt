/*
 * Keeps one boolean flag per permission name in a data store fetched from CallService for this
 * scope on every call. PermissionStateResolver uses the shared instance to record and read these
 * flags.
 */
package app.permissions

import app.module3.ApiRegistry
import datastore.AppScope
import datastore.CallService

internal class PermissionsRequester(name: String) : AppScope(name) {

    suspend fun isGranted(permissionName: String): Boolean {
        val dataStore = ApiRegistry.getPlatformApi(CallService::class.java).getDatabaseHolder(this, false)
        // A missing key and a null result both read as false.
        return dataStore.getBoolean(permissionName, default = false) ?: false
    }

    suspend fun updatePermission(permissionName: String, blockedDueToPermanentDenial: Boolean) {
        val dataStore = ApiRegistry.getPlatformApi(CallService::class.java).getDatabaseHolder(this, false)
        dataStore.edit { it.putBoolean(permissionName, blockedDueToPermanentDenial) }
    }

    companion object {
        val PERMISSIONS_SINGLETON: PermissionsRequester = PermissionsRequester("glass.platform.permissions")
    }
}
