/*
 * Fills one-tap overlay parameters for the sign-in or create-account page: overlay name and
 * verification method, then the type of the component's login identifier, then the component's
 * analytics pairs.
 */
package app.auth.otp2

import analytics.pageview.EventParamsBuilder
import app.auth.util.AuthMappingUtils
import app.auth.util.ContextNames
import com.miroro.analytics.schema.PageEnum

class OneTapAnalyticsBuilder(private val component: SignInComponent) : Function1<EventParamsBuilder, Unit> {
    public override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("oneTapSignin", "overlayName")
        builder.addPage(PageEnum.signInOrCreateAccount)
        builder.addContext(ContextNames.accountContext)
        builder.addPair("oneTapSignin", "verificationMethod")
        val loginIdentifier = component.buildLoginIdentifier()
        // Only the mapped identifier type is sent, not the identifier itself.
        builder.addPair(AuthMappingUtils.loginIdentifierType(loginIdentifier), "identifierType")
        builder.addPairs(*component.buildAnalyticsParams().toTypedArray<Pair<String, out Any?>?>())
    }
}
