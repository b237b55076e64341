/*
 * Callback that copies its stored key-value pairs into an analytics event parameter builder when
 * invoked.
 */
package com.miroro.glass.auth.ui.mellero.otpgenerate

import analytics.pageview.EventParamsBuilder

internal class PairsCallbackThree(private val pairs: Array<out Pair<String, Any>>) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPairs(*pairs)
    }
}
