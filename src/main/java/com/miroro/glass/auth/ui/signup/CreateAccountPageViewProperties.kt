package com.miroro.glass.auth.ui.signup

import analytics.pageview.EventParamsBuilder

/**
 * The create-account page's parameters for its events: the fragment's shared analytics pairs,
 * then the referral flag, as CreateAccountPageView sends them with the page view.
 */
class CreateAccountPageViewProperties(
    private val fragment: CreateAccountFragment,
    private val isReferredUser: Boolean
) : Function1<EventParamsBuilder, Unit> {
    override fun invoke(eventParamsBuilder: EventParamsBuilder) {
        eventParamsBuilder.addPairs(*fragment.customParams.toTypedArray())
        eventParamsBuilder.addPair(isReferredUser, "isReferredUser")
    }
}
