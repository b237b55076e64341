package app.auth.listeners

import android.os.Build
import app.analytics.info.ApiResult
import app.auth2.AuthComponent
import app.di.service.ServiceLocatorKt.provide
import app.module3.ApiRegistry

/**
 * The passkey sign-in of the sign-in screens: whether a passkey can be offered (the passkey setting
 * on, and a platform with the credential manager's passkeys, Android 9 on), the prompt's loading
 * state, and the results that it shows, which the auth component keeps: the sign-in (a passkey's
 * too), the account's login options (whether it has a passkey), the code that stands in for it and
 * the ways to reset the password.
 */
class PasskeyActionsImpl : PasskeyActions {

    /** Whether the passkey prompt waits for an answer. */
    @Volatile
    var loading: Boolean = false
        private set

    private fun component(): AuthComponent = ApiRegistry.requireApi(AuthComponent::class.java)

    override fun showLoading() {
        loading = true
    }

    override fun hideLoading() {
        loading = false
    }

    override fun isEnabled(): Boolean =
        provide().isPasskeyEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    override fun getUiState(): ApiResult<*, *> = component().passwordStore

    override fun getPrimaryAction(): ApiResult<*, *> = component().tokenStore

    override fun getSecondaryAction(): ApiResult<*, *> = component().otpStore

    override fun getFooterAction(): ApiResult<*, *> = component().secureStore

    /** Closes the prompt: it waits no more, and the dialogs over the screen are dismissed. */
    override fun dismiss() {
        hideLoading()
        component().dismissDialog()
    }
}
