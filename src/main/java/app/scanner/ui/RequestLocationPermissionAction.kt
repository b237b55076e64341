/*
 * Starts the platform permission flow for fine location, with the scanner fragment as the
 * requesting host.
 */
package app.scanner.ui

import app.module3.ApiRegistry
import com.miroro.glass.elritia.views.ElriTiaFragment
import glass.platform.permissions.api.PermissionsFlowController
import app.permission.PermissionType

/**
 * Asks for the fine location permission on behalf of the scanner fragment.
 */
internal class RequestLocationPermissionAction(
    private val fragment: ElriTiaFragment,
) : () -> Unit {
    override fun invoke() {
        // Only fine location is requested, under a fixed string request id. The fragment is passed
        // as the host, and the last argument is null.
        ApiRegistry.getPlatformApi(PermissionsFlowController::class.java).requestPermissions(
            fragment,
            "elriTiaFragmentLocationPermissionRequestId",
            arrayOf(PermissionType.FINE_LOCATION),
            null,
        )
    }
}
