/*
 * Reacts to the passkey initialization result for the OTP/password fragment. A loading state
 * toggles the form and clears the error fields. A successful payload starts a coroutine in the
 * fragment's scope that continues with the passkey data, and a failed one shows the generic
 * sign-in error alert.
 */
package app.auth.otp2

import app.result.ApiError
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import app.styledtext.StringsHelper
import com.miroro.glass.auth.domain.passkey.PasskeyInitData
import com.miroro.glass.auth.ui.signIn.EnterOtpPasswordFragment
import kotlinx.coroutines.launch

class PasskeyInitHandler(private val receiver: EnterOtpPasswordFragment) : (Result2<*>) -> Unit {
    override fun invoke(result: Result2<*>) {
        if (result is LoadingState) {
            receiver.setFormEnabled(true)
            // Passing null clears any error fields that an earlier attempt left showing.
            receiver.showErrorFields(null)
        } else {
            if (result is ErrorResult) {
                receiver.setFormEnabled(false)
                val apiResult = result.result
                if (apiResult.isSuccess()) {
                    // This is an unchecked cast: a success payload of any type other than
                    // PasskeyInitData throws ClassCastException here.
                    val response = apiResult.data as PasskeyInitData
                    receiver.getScope().launch(block = PasskeyInitCoroutine(receiver, response))
                } else {
                    val apiError = apiResult.error as ApiError?
                    val str = StringsHelper.getString(R.string.auth2_sign_in_error_title)
                    receiver.showAlert(str)
                }
            }
            // Runs for every non-loading result, after the success or failure branch has finished.
            receiver.setFormEnabled(false)
        }
    }
}
