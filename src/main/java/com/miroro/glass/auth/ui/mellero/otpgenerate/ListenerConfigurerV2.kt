/*
 * Function object that sets up a page subscriber: it adds the stored pairs to subscribed events
 * and, when observed, tracks the fragment's page under the account context.
 */
package com.miroro.glass.auth.ui.mellero.otpgenerate

import app.auth.util.ContextNames
import analytics.pageview.PageSubscriber

internal class ListenerConfigurerV2(private val fragment: OtpGenerateFragment, vararg val pairs: Pair<String, Any>) : (PageSubscriber) -> Unit {

    override fun invoke(subscriber: PageSubscriber) {
        subscriber.subscribe {
            it.addPairs(*pairs)
        }
        subscriber.observe {
            fragment.trackPage(
                fragment.pageType,
                ContextNames.accountContext,
                null
            )
        }
    }

}
