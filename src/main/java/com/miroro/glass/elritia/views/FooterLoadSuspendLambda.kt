/*
 * Works out which location banners the scanner footer should show and posts them, with the
 * location result, as a navigation event. It then records an analytics event.
 */
package com.miroro.glass.elritia.views

import glass.platform.permissions.api.PermissionsFlowController
import app.permission.PermissionType
import app.module3.ApiRegistry
import scanner.flags.ScannerFlagsHolder
import elritia.cache.ScannerTaskHandler

internal suspend fun ElriTiaViewModel.loadFooter(userLocationResult : LocationState.UserLocationResult) {
    val isLocationFeatureEnabled = ScannerFlagsHolder.getScannerFlags().isInStoreGetPriceEnabled()
    val isLocationServicesEnabled = ScannerFlagsHolder.getScannerFlags().isPreciseLocationBannerEnabled()
    val isLocationGranted = ApiRegistry.getPlatformApi(PermissionsFlowController::class.java).isGranted(PermissionType.FINE_LOCATION)
    val isSecondFooterPending = ApiRegistry.requireApi(ScannerTaskHandler::class.java).isSecondScanPending()

    // This banner needs all four conditions: in-store price feature off, precise banner flag on,
    // fine location not granted and a second scan pending; for example, false, true, denied and
    // pending give true.
    val showPreciseLocationDialog = (!isLocationFeatureEnabled && isLocationServicesEnabled && !isLocationGranted && isSecondFooterPending)
    // The in-store banner needs the feature on and fine location not granted. Because the precise
    // banner requires that feature off, the two flags are never both true.
    _navigationEvents.postValue(ScannerFooterData(
            showPreciseLocationDialog, (isLocationFeatureEnabled && !isLocationGranted), userLocationResult
    ))
    trackScanAnalytics("userLocationDetectionFooter")
}
