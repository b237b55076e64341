/*
 * Adds the page, the account context and the owner's analytics pairs to an event builder; the
 * pairs come from buildAnalyticsParams at call time.
 */
package app.auth.otp2

import analytics.pageview.EventParamsBuilder
import app.auth.util.ContextNames
import com.miroro.analytics.schema.PageEnum

class OwnerTrackingLambdaCopy(private val owner: SignInComponent) : (EventParamsBuilder) -> Unit {
    override fun invoke(params: EventParamsBuilder) {
        params.addPage(PageEnum.signInOrCreateAccount)
        params.addContext(ContextNames.accountContext)
        params.addPairs(*owner.buildAnalyticsParams().toTypedArray())
    }
}
