package app.auth.otp2

import password.rules.AuthFlowConfigFactory
import password.rules.AuthFlowType

/**
 * Supplies the phone-number field hint from [AuthFlowConfigFactory].
 */
object PhoneNumberHintLambda : Function0<Any> {

    override fun invoke(): Any {
        // Computed again on every call, not cached.
        return AuthFlowConfigFactory.patternsFor(AuthFlowType.PHONE_NUMBER)
    }
}
