package app.auth.otp2

import password.rules.AuthFlowConfigFactory
import password.rules.AuthFlowType

/**
 * Builds the email flow config through createConfig, where EmailContactSupplier uses
 * createPageConfig.
 */
object EmailContactSupplierAlt : () -> Any {
    override fun invoke(): Any = AuthFlowConfigFactory.create(AuthFlowType.EMAIL)
}
