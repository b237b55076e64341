/*
 * Tags an analytics event as coming from the sign-in module on the sign-in-or-create-account page.
 * It then calls the sender with null.
 */
package app.auth.otp2

import analytics.pageview.EventParamsBuilder
import app.signin.model.SignInContentData
import assets2.AnalyticsSender
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.signIn.LoginFragmentV2

class LoginModuleLambda(private val fragment: LoginFragmentV2, private val signInContentData: SignInContentData) : (EventParamsBuilder) -> Unit {
    override fun invoke(eventParamsBuilder: EventParamsBuilder) {
        eventParamsBuilder.addPair("SignInModule", "moduleName")
        eventParamsBuilder.addPage(PageEnum.signInOrCreateAccount)
        AnalyticsSender.send(null)
    }
}
