/*
 * Footer state posted by loadFooter: two banner flags plus the location result they came from.
 */
package com.miroro.glass.elritia.views

data class ScannerFooterData(
    val showPreciseLocationBanner : Boolean,
    val showInStoreLocationBanner : Boolean,
    val userLocationResult: LocationState.UserLocationResult
)
