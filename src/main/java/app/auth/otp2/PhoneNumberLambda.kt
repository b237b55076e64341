package app.auth.otp2

import password.rules.AuthFlowConfigFactory
import password.rules.AuthFlowType

/**
 * Supplies the patterns that a typed phone number must match, from [AuthFlowConfigFactory].
 */
object PhoneNumberLambda : Function0<List<String>> {

    override fun invoke(): List<String> {
        // Computed again on every call, not cached.
        return AuthFlowConfigFactory.patternsFor(AuthFlowType.PHONE_NUMBER)
    }
}
