/*
 * Handles the first scan task. If it is pending, the task is marked finished and a request to show
 * the in-store price share-location page is posted; otherwise the task handler stops.
 */
package com.miroro.glass.elritia.views

import app.module3.ApiRegistry
import elritia.cache.ScannerTaskHandler

internal suspend fun ElriTiaViewModel.checkFirstScanTask() {
    val scannerTaskHandler = ApiRegistry.requireApi(ScannerTaskHandler::class.java)
    if (!scannerTaskHandler.isFirstScanPending()) {
        stopTaskHandler()
    } else {
        scannerTaskHandler.finishFirstTask()
        permissionData.postValue(LocationEvent.ShowInStorePriceShareLocationPage.INSTANCE)
    }
}
