package app.auth.otp2

import password.rules.AuthFlowConfigFactory
import password.rules.AuthFlowType

/**
 * Singleton supplier of the tracking config for the LOGIN_ID flow.
 */
object LoginIdTrackingLambda : Function0<Any?> {
    override fun invoke(): Any? {
        return AuthFlowConfigFactory.patternsFor(AuthFlowType.LOGIN_ID)
    }
}
