/*
 * Builds event parameters from a map supplier that is called on every invoke, so the values
 * reflect the moment of the event.
 */
package com.miroro.glass.elritia.views

import analytics.pageview.EventParamsBuilder

class MapAnalyticsLambda(
  private val mapProvider: () -> Map<String, Any>
) : (EventParamsBuilder) -> Unit {
  override fun invoke(builder: EventParamsBuilder) {
    builder.addPairs(*mapProvider().toList().toTypedArray())
  }
}
