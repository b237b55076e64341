package com.miroro.glass.auth.ui.signup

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
            fragment.sendPageView(PageEnum.createYourWalmartAccount, ContextNames.accountContext,null)
        }

        subscriber.withParams {
            // The fragment's shared analytics pairs are sent first, then the referral flag.
            addPairs(*fragment.customParams.toTypedArray())
            addPair(isReferredUser, "isReferredUser")
        }
    }

}
