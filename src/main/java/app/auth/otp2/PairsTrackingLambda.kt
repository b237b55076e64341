/*
 * Fills a sign-in-or-create-account page event in the account context with a list of pairs fixed
 * at construction, so every invocation sends the same extra parameters.
 */
package app.auth.otp2

import analytics.pageview.EventParamsBuilder
import app.auth.util.ContextNames
import com.miroro.analytics.schema.PageEnum

class PairsTrackingLambda(
    private val owner: SignInComponent,
    private val pairs: List<Pair<String, Any?>>
) : (EventParamsBuilder) -> Unit {
    override fun invoke(params: EventParamsBuilder) {
        params.addPage(PageEnum.signInOrCreateAccount)
        params.addContext(ContextNames.accountContext)
        params.addPairs(*pairs.toTypedArray())
    }
}
