/*
 * A stateless singleton that calls the factory on every invoke, so each caller gets whatever
 * create returns for PHONE_NUMBER.
 */
package app.auth.otp2

import password.rules.AuthFlowConfigFactory
import password.rules.AuthFlowType
import validation.input.TextInputLayoutValidator

/**
 * Supplies the phone-number field validator from [AuthFlowConfigFactory].
 */
object PhoneNumberHintLambda : Function0<TextInputLayoutValidator> {

    override fun invoke(): TextInputLayoutValidator {
        return AuthFlowConfigFactory.create(AuthFlowType.PHONE_NUMBER)
    }
}
