/*
 * Reacts to permission results for the scanner's location request and ignores events with any
 * other request id. A permanent denial opens the location settings sheet, and a grant tells the
 * location view to proceed.
 */
package app.scanner.ui

import com.miroro.glass.elritia.views.ElriTiaFragment
import glass.platform.permissions.api.PermissionsFlowController
import kotlinx.coroutines.flow.FlowCollector
import app.permission.PermissionEvent
import app.permission.PermissionGranted
import app.permission.PermissionPermanentlyDenied
import app.permission.SettingsPermissionType
import app.module3.ApiRegistry

internal class PermissionRequestCollector(private val fragment: ElriTiaFragment) :
  FlowCollector<PermissionEvent> {
  override suspend fun emit(value: PermissionEvent) {
    val event = value
    if (event.requestId == "elriTiaFragmentLocationPermissionRequestId") {
      val permissionResultList = event.results
      /**
       * A [PermissionPermanentlyDenied] result opens the permission settings sheet.
       */
      if (permissionResultList.any { it is PermissionPermanentlyDenied }) {
        ApiRegistry.getPlatformApi(PermissionsFlowController::class.java)
          .createSettingsBottomSheet(SettingsPermissionType.LOCATION, null, null)
          .show(
            fragment.parentFragmentManager,
            "elriTiaLocationPermissionSettingsRequestId"
          )
      }
      // The two checks are independent, so a result list holding both a permanent denial and a
      // grant both shows the sheet and notifies the location view.
      if (permissionResultList.any { it is PermissionGranted }) {
        fragment.binding.locationView.onLocationPermissionGranted()
      }
    }
  }
}
