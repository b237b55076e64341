package com.miroro.glass.auth.ui.signup

import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageSubscriber
import com.miroro.analytics.schema.PageEnum
import app.auth.util.ContextNames

/**
 * Page-view analytics for the create-account screen, tagging whether the user arrived by referral.
 */
class CreateAccountPageView(
    private val fragment: CreateAccountFragment,
    private val isReferredUser: Boolean
): Function1<PageSubscriber, Unit> {

    override fun invoke(subscriber: PageSubscriber) {
        subscriber.observe {
            // The page's performance phases go out with the page view; it adds no params of its own.
            fragment.trackPage(PageEnum.createYourWalmartAccount, ContextNames.accountContext, {})
        }

        subscriber.setListener { params: EventParamsBuilder ->
            // The fragment's shared analytics pairs are sent first, then the referral flag.
            params.addPairs(*fragment.customParams.toTypedArray())
            params.addPair(isReferredUser, "isReferredUser")
        }
    }

}
