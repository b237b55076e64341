package payment.analytics

import app.module3.ApiRegistry

import app.settings.PaymentsSettings

/**
 * Asks the registered PaymentsSettings API on each call whether payments are enabled.
 */
object PaymentServiceProvider : () -> Boolean {
    override fun invoke(): Boolean {
        return ApiRegistry.requireApi(PaymentsSettings::class.java).isPaymentsEnabled()
    }
}
