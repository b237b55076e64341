package app.auth.otp2

import password.rules.AuthFlowConfigFactory
import password.rules.AuthFlowType

/**
 * Singleton supplier of the patterns that a LOGIN_ID must match.
 */
object LoginIdTrackingLambda : Function0<List<String>> {
    override fun invoke(): List<String> {
        return AuthFlowConfigFactory.patternsFor(AuthFlowType.LOGIN_ID)
    }
}
