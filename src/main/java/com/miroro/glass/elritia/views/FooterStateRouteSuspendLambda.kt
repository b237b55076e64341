/*
 * Sends a location result to the in-store scanner check when the user is in a store, and to the
 * task-based scanner check otherwise.
 */
package com.miroro.glass.elritia.views

internal suspend fun ElriTiaViewModel.routeFooterState(userLocationResult : LocationState.UserLocationResult) {
    if (userLocationResult.isInStore) {
        checkScannerState(userLocationResult)
    } else {
        checkTaskScannerState(userLocationResult)
    }
}
