/*
 * Fills event parameters for the sign-in or create-account page in the account context, then
 * appends the caller-supplied pairs in list order.
 */
package app.auth.otp2

import analytics.pageview.EventParamsBuilder
import app.auth.util.ContextNames
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.signIn.LoginFragment

class ExtraPairsAnalyticsBuilder(private val fragment: LoginFragment, private val pairs: List<Pair<String, Any>>) : Function1<EventParamsBuilder, Unit> {
    public override fun invoke(builder: EventParamsBuilder) {
        builder.addPage(PageEnum.signInOrCreateAccount)
        builder.addContext(ContextNames.accountContext)
        // An empty list adds no extra pairs, but the page and context are still set.
        builder.addPairs(*pairs.toTypedArray<Pair<String, out Any?>?>())
    }
}
