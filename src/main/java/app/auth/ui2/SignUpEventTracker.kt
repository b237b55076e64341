/*
 * Subscribes a page to two handlers: a PageViewTracker observing page views and a ReferralTracker
 * adding the shared pairs and the referral flag.
 */
package app.auth.ui2

import analytics.pageview.PageSubscriber
import com.miroro.glass.auth.ui.signup.SignUpFormController

class SignUpEventTracker(
    private val holder: SignUpFormController,
    private val pairs: Array<Pair<String, Any>>,
    private val isReferredUser: Boolean
) : (PageSubscriber) -> Unit by {
    it.observe(PageViewTracker(holder))
    it.track(ReferralTracker(pairs, isReferredUser))
}
