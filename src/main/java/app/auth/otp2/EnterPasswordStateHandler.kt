/*
 * Reacts to request states on the password screen. Loading re-enables the form and clears field
 * errors. An error result holding a successful payload starts the passkey coroutine, otherwise a
 * fixed alert is shown. Any other state disables the form.
 */
package app.auth.otp2

import app.styledtext.StringsHelper
import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.passkey.PasskeyInitData
import com.miroro.glass.auth.ui.signIn.EnterPasswordFragment
import kotlinx.coroutines.launch
import app.result.ApiError
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2

class EnterPasswordStateHandler(private val fragment: EnterPasswordFragment) : (Result2<*>) -> Unit {
    override fun invoke(state: Result2<*>) {
        when (state) {
            is LoadingState -> {
                fragment.setFormEnabled(true)
                fragment.showErrorFields(null)
            }
            is ErrorResult<*> -> {
                fragment.setFormEnabled(false)
                val data = state.result
                if (data.isSuccess()) {
                    // The cast expects PasskeyInitData. Any other payload type throws
                    // ClassCastException here.
                    val passkeyInitData = data.data as PasskeyInitData
                    // The coroutine runs in the fragment's scope, so cancelling that scope also
                    // cancels the passkey flow.
                    fragment.getScope().launch(block = EnterPasswordPasskeyCoroutine(fragment, passkeyInitData))
                } else {
                    val errorData = data.error as ApiError
                    fragment.showAlert(StringsHelper.getString(R.string.auth_unable_retrieve_login_info_message))
                }
                fragment.setFormEnabled(false)
            }
            else -> fragment.setFormEnabled(false)
        }
    }
}
