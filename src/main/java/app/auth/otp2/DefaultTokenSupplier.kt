package app.auth.otp2

import app.module3.ApiRegistry
import analytics.pageview.getPageViewId
import app.auth2.AuthComponent

/**
 * Returns the account id, else the page view id, else an empty string.
 */
class DefaultTokenSupplier(private val presenter: SignInComponent) : () -> String {
    override fun invoke(): String {
        // Falls back to the page view id, then to an empty string
        return ApiRegistry.requireApi(AuthComponent::class.java).getAccountId() ?: getPageViewId(presenter.fragment) ?: ""
    }
}
