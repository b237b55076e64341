/*
 * Parcelable subscription flags for buy-now checkout: replacement type, thank-you navigation and
 * quantity stepper visibility.
 */
package com.miroro.glass.cxocommon.domain

import types.ReplacementType

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutBuyNowConfigSubscriptionFlags(val replacementType: ReplacementType,
                                                 val navigateToThankYouPage: Boolean,
                                                 val shouldShowQuantityStepper: Boolean
) : Parcelable {
    /**
     * No-arg form: one-time replacement, with both boolean flags on.
     */
    constructor() : this(ReplacementType.ONE_TIME_REPLACEMENT,
            true,
            true)

}
