/*
 * A function object that, given a PageEventTracker, reports which footer states are showing. It
 * sends a sign-in action for the restricted in-store footer and a precise-location action tied to
 * the footer's icon, and it emits a module-view event when the in-store banner shows. The three
 * checks are independent, so one call may send anywhere from zero to three events.
 */
package com.miroro.glass.elritia.views

import analytics.pageview.PageEventTracker
import analytics.pageview.trackAction
import app.module3.ApiRegistry
import app.analytics5.ScannerContextEnums
import app.analytics5.ScannerPageEnums
import app.analytics.events.AnalyticsTracker
import app.analytics.events.ModuleViewEvent

internal class FooterAnalyticsLambda(
  private val footerType: ElriTiaFooterView.FooterType,
  private val visibility: ScannerFooterData,
  private val footerView: ElriTiaFooterView
) : (PageEventTracker) -> Unit {
  override fun invoke(tracker: PageEventTracker) {
    if (footerType == ElriTiaFooterView.FooterType.IN_STORE_RESTRICTED) {
      tracker.trackAction("inStoreScannerSignIn")
    }
    if (visibility.showPreciseLocationBanner) {
      tracker.trackAction("preciseLocationPermission", element = footerView.binding.icon)
    }
    if (visibility.showInStoreLocationBanner) {
      // Unlike the two events above, this one goes through the platform AnalyticsTracker rather
      // than the tracker passed in.
      ApiRegistry
        .getPlatformApi(
          AnalyticsTracker::class.java
        ).track(
          ModuleViewEvent(
            ScannerContextEnums.elriTiaContext,
            ScannerPageEnums.storeModePage,
            null,
            null,
            "moduleName" to "storeModeScannerNudge"
          )
        )
    }
  }
}
