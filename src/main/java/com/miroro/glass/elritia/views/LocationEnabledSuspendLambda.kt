/*
 * Collects store selection, membership, in-store location availability and login state into a
 * UserLocationResult, posts it as scanner state and logs an analytics event.
 */
package com.miroro.glass.elritia.views

import app.instore.InStoreLocationProvider
import app.module3.ApiRegistry

internal suspend fun ElriTiaViewModel.checkUserLocationDetection() {
    val isLocationEnabled = ElriTiaViewModel.isStoreSelected()
    val isMember = checkMembership()
    val isLocationServicesEnabled = ApiRegistry.getApi(InStoreLocationProvider::class.java)?.isEnabled() ?: false
    // This is true only when the provider reports the user as not logged in; a missing provider,
    // state or value gives false.
    val isLoginAllowed = ApiRegistry.getApi(InStoreLocationProvider::class.java)?.observeState()?.value?.isUserLoggedIn == false
    _scannerStateData.postValue(LocationState.UserLocationResult(
            isLocationEnabled,
            isLocationServicesEnabled,
            isMember,
            isLoginAllowed
    ))

    trackScanAnalytics("userLocationDetectionLoaded")
}
