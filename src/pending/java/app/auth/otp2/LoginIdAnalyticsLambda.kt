package app.auth.otp2

import password.rules.AuthFlowConfigFactory
import password.rules.AuthFlowType

/**
 * Singleton supplier of the LOGIN_ID flow config.
 */
object LoginIdAnalyticsLambda : Function0<Any?> {
    override fun invoke(): Any? {
        return AuthFlowConfigFactory.create(AuthFlowType.LOGIN_ID)
    }
}
