/*
 * Adds the fragment's extraAnalyticsAttributes to an EventParamsBuilder by turning them into a
 * list and spreading it into addPairs, so an empty set adds nothing.
 */
package com.miroro.glass.elritia.views

import analytics.pageview.EventParamsBuilder

internal class HelpAnalyticsLambda(private val fragment: ElriTiaHelpBottomSheetFragment) :
  (EventParamsBuilder) -> Unit {
  override fun invoke(builder: EventParamsBuilder) {
    builder.addPairs(
      *with(ElriTiaHelpBottomSheetFragment) { fragment.extraAnalyticsAttributes }
        .toList()
        .toTypedArray()
    )
  }
}
