/*
 * Reacts to permission events for the location request. If any result is permanently denied, it
 * opens the system location settings. In every case it then closes the bottom sheet that holds the
 * fragment.
 */
package com.miroro.glass.elritia.views.location

import android.content.Intent
import android.provider.Settings
import kotlinx.coroutines.flow.FlowCollector
import app.permission.PermissionEvent
import app.permission.PermissionPermanentlyDenied

class PermissionResultCollector(private val fragment: LocationPermissionRequestFragment) : FlowCollector<PermissionEvent> {
    override suspend fun emit(value: PermissionEvent) {
        // Events with any other request id are ignored, so the sheet stays open for them.
        if (value.requestId == "elriTiaLocationPermissionRequestId") {
            // A single permanently denied result is enough to open the settings screen, even when
            // other results in the same event were granted.
            if (value.results.any { it is PermissionPermanentlyDenied }) {
                with(fragment) {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            }
            val bottomSheetAncestor = fragment.findBottomSheetAncestor()
            // Dismisses the bottom sheet regardless of the permission result.
            bottomSheetAncestor?.dismiss()
        }
    }
}
