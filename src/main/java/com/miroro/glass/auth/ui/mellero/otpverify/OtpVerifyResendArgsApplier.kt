/*
 * Adds the constructor's key-value pairs to each EventParamsBuilder it receives, in array order.
 */
package com.miroro.glass.auth.ui.mellero.otpverify

import analytics.pageview.EventParamsBuilder

internal class OtpVerifyResendArgsApplier(private val args: Array<out Pair<String, *>>) : Function1<EventParamsBuilder, Unit> {
  override fun invoke(receiver: EventParamsBuilder) {
    receiver.addPairs(*args)
  }
}
