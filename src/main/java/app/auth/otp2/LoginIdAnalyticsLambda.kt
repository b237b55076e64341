/*
 * Each call asks AuthFlowConfigFactory for a LOGIN_ID validator, and the object keeps no validator
 * of its own.
 */
package app.auth.otp2

import password.rules.AuthFlowConfigFactory
import password.rules.AuthFlowType
import validation.input.TextInputLayoutValidator

/**
 * Singleton supplier of the LOGIN_ID field validator.
 */
object LoginIdAnalyticsLambda : Function0<TextInputLayoutValidator> {
    override fun invoke(): TextInputLayoutValidator {
        return AuthFlowConfigFactory.create(AuthFlowType.LOGIN_ID)
    }
}
