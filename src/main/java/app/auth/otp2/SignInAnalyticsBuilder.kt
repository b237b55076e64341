/*
 * Fills sign-in or create-account page parameters in the account context, then appends the sign-in
 * component's analytics pairs in the order it returns them.
 */
package app.auth.otp2

import analytics.pageview.EventParamsBuilder
import app.auth.util.ContextNames
import com.miroro.analytics.schema.PageEnum

class SignInAnalyticsBuilder(private val component: SignInComponent) : Function1<EventParamsBuilder, Unit> {
    public override fun invoke(builder: EventParamsBuilder) {
        builder.addPage(PageEnum.signInOrCreateAccount)
        builder.addContext(ContextNames.accountContext)
        builder.addPairs(*component.buildAnalyticsParams().toTypedArray<Pair<String, out Any?>?>())
    }
}
