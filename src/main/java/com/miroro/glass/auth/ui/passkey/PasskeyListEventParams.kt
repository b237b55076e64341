/*
 * Adds the shared passkey analytics pairs to an event, passing the list fragment's entry point as
 * the passkey number.
 */
package com.miroro.glass.auth.ui.passkey

import analytics.pageview.EventParamsBuilder

class PasskeyListEventParams(private val fragment: PasskeyListFragment) : (EventParamsBuilder) -> Unit {
  override fun invoke(builder: EventParamsBuilder) {
    builder.addPairs(*PasskeyBaseFragment.buildAnalyticsParams(fragment.entryPoint).toTypedArray())
  }
}
