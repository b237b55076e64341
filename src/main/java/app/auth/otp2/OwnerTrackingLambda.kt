/*
 * Fills a sign-in-or-create-account page event in the account context and adds the owner
 * component's analytics parameters, which are rebuilt on each invocation.
 */
package app.auth.otp2

import analytics.pageview.EventParamsBuilder
import app.auth.util.ContextNames
import com.miroro.analytics.schema.PageEnum

class OwnerTrackingLambda(private val owner: SignInComponent) : (EventParamsBuilder) -> Unit {
    override fun invoke(params: EventParamsBuilder) {
        params.addPage(PageEnum.signInOrCreateAccount)
        params.addContext(ContextNames.accountContext)
        params.addPairs(*owner.buildAnalyticsParams().toTypedArray())
    }
}
