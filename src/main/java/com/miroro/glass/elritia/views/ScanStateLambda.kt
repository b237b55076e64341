/*
 * Adds the view model's locationParams, read each time invoke runs, to the builder; the spread
 * requires locationParams to be an array.
 */
package com.miroro.glass.elritia.views

import analytics.pageview.EventParamsBuilder

class ScanStateLambda(private val fragment: ElriTiaFragment) : (EventParamsBuilder) -> Unit {
  override fun invoke(builder: EventParamsBuilder) {
    builder.addPairs(*fragment.viewModel.locationParams)
  }
}
