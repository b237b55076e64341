/*
 * Adds two fixed pairs, then every entry of the supplied map, so the map's entries always come
 * after the fixed ones.
 */
package com.miroro.glass.elritia.views

import analytics.pageview.EventParamsBuilder

class SignInAnalyticsLambda(private val mapProvider: () -> Map<String, Any>) :
  (EventParamsBuilder) -> Unit {
  override fun invoke(builder: EventParamsBuilder) {
    builder.addPair("inStoreScannerSignIn", "flowType")
    builder.addPair("inStoreScannerSignIn", "overlayName")
    builder.addPairs(*mapProvider().toList().toTypedArray())
  }
}
