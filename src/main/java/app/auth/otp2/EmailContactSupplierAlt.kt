package app.auth.otp2

import password.rules.AuthFlowConfigFactory
import password.rules.AuthFlowType
import validation.input.TextInputLayoutValidator

/**
 * Supplies the email field validator, where EmailContactSupplier gives the email patterns.
 */
object EmailContactSupplierAlt : () -> TextInputLayoutValidator {
    override fun invoke(): TextInputLayoutValidator = AuthFlowConfigFactory.create(AuthFlowType.EMAIL)
}
