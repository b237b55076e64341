package app.auth.otp2

import password.rules.AuthFlowConfigFactory
import password.rules.AuthFlowType

/**
 * Supplies the page config for the email auth flow.
 */
object EmailContactSupplier : () -> Any {
    override fun invoke(): Any = AuthFlowConfigFactory.patternsFor(AuthFlowType.EMAIL)
}
