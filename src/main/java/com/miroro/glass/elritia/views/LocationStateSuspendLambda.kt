/*
 * Handles the third scan task: unless the accurate-prices location flag is on and that task is
 * pending, the task handler is stopped.
 */
package com.miroro.glass.elritia.views

import app.module3.ApiRegistry
import scanner.flags.ScannerFlagsHolder
import elritia.cache.ScannerTaskHandler

internal suspend fun ElriTiaViewModel.checkThirdScanTask() {
    val scannerTaskHandler = ApiRegistry.requireApi(ScannerTaskHandler::class.java)
    if (!ScannerFlagsHolder.getScannerFlags().isLocationPermissionAccuratePricesPage() || !scannerTaskHandler.isThirdScanPending()) {
        stopTaskHandler()
    } else {
        // The task is marked finished before the location-permission prompt is requested, so a
        // later check takes the stop branch.
        scannerTaskHandler.finishThirdTask()
        permissionData.postValue(LocationEvent.ShowLocationPermission.INSTANCE)
    }
}
