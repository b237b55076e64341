package app.auth.otp2

import password.rules.AuthFlowConfigFactory
import password.rules.AuthFlowType

/**
 * Supplies the patterns that a typed email login id must match.
 */
object EmailContactSupplier : () -> List<String> {
    override fun invoke(): List<String> = AuthFlowConfigFactory.patternsFor(AuthFlowType.EMAIL)
}
