package app.auth.otp2

import app.styledtext.StringsHelper
import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.passkey.PasskeyInitData
import com.miroro.glass.auth.ui.signIn.EnterPasswordFragment
import kotlinx.coroutines.launch
import logincontract.LoginErrorReason
import logincontract.LoginLoading
import logincontract.LoginOptionsLoaded
import logincontract.UiState

/**
 * Maps login UI states onto the password form's enabled state, error display and passkey launch.
 */
class EnterPasswordStateHandler(private val fragment: EnterPasswordFragment) : (UiState) -> Unit {
    override fun invoke(state: UiState) {
        when (state) {
            is LoginLoading -> {
                // While loading, the form stays enabled and any earlier error is cleared.
                fragment.setFormEnabled(true)
                fragment.setError(null)
            }
            is LoginOptionsLoaded -> {
                fragment.setFormEnabled(false)
                val data = state.result
                // A successful result must hold PasskeyInitData, because the cast throws
                // otherwise; passkey handling then runs in the fragment scope.
                if (data.isSuccess()) {
                    val passkeyInitData = data.successValue() as PasskeyInitData
                    fragment.scope.launch(block = EnterPasswordPasskeyCoroutine(fragment, passkeyInitData))
                } else {
                    val errorData = data.errorValue() as LoginErrorReason
                    // Any failure shows the same generic alert whatever the error reason.
                    fragment.showAlert(StringsHelper.getString(R.string.auth_unable_retrieve_login_info_message))
                }
                fragment.setFormEnabled(false)
            }
            else -> fragment.setFormEnabled(false)
        }
    }
}
