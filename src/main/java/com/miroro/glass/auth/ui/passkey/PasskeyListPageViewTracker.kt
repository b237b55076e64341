/*
 * Builds page-view parameters for the passkey list from the shared passkey pairs, keyed by the
 * fragment's entry point.
 */
package com.miroro.glass.auth.ui.passkey

import analytics.pageview.EventParamsBuilder

class PasskeyListPageViewTracker(private val fragment: PasskeyListFragment) : (EventParamsBuilder) -> Unit {
  override fun invoke(builder: EventParamsBuilder) {
    builder.addPairs(*PasskeyBaseFragment.buildAnalyticsParams(fragment.entryPoint).toTypedArray())
  }
}
