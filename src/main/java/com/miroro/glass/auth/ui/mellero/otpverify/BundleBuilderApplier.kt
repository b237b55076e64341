/*
 * Registers a listener on the PageSubscriber that adds the stored key-value pairs to whatever
 * EventParamsBuilder the listener is later handed.
 */
package com.miroro.glass.auth.ui.mellero.otpverify

import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageSubscriber

internal class BundleBuilderApplier(private val args: Array<out Pair<String, *>>) : Function1<PageSubscriber, Unit> {
  override fun invoke(receiver: PageSubscriber) {
    receiver.setListener { builder: EventParamsBuilder ->
      builder.addPairs(*args)
    }
  }
}
