package locationprompt

import android.view.View
import app.module3.ApiRegistry
import app.permission.PermissionType
import com.miroro.glass.elritia.views.location.LocationPermissionRequestFragment
import glass.platform.permissions.api.PermissionsFlowController

/**
 * The "continue" button of the location permission prompt: asks for fine location under the
 * request id that PermissionResultCollector answers to; the collector then closes the sheet.
 */
class ContinueClickListener(private val fragment: LocationPermissionRequestFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        ApiRegistry.getPlatformApi(PermissionsFlowController::class.java).requestPermissions(
            fragment,
            "elriTiaLocationPermissionRequestId",
            arrayOf(PermissionType.FINE_LOCATION),
            null,
        )
    }
}
