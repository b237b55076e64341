/*
 * Reacts to each state of the email code request. A loading state calls setFormEnabled(true) and
 * clears the error fields. An ErrorResult either navigates on success or hands its error to the
 * fragment. Every non-loading state, ErrorResult or not, ends with setFormEnabled(false).
 */
package auth.otp.nav

import app.navigation2.SafeNavigation
import app.result.ApiError
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import com.miroro.glass.auth.ui.pin.otpauth.GenerateZalneNixFragment

class GenerateEmailOtpStateHandler(private val fragment: GenerateZalneNixFragment) : (Result2<*>) -> kotlin.Unit {
    override fun invoke(state: Result2<*>) {
        if (state is LoadingState) {
            fragment.setFormEnabled(true)
            fragment.showErrorFields(null)
        } else {
            if (state is ErrorResult) {
                val result = state.result
                if (result.isSuccess()) {
                    val email = result.data as String
                    // On success, continue to code entry with the email typed in the form.
                    SafeNavigation.navigateSafe(fragment, ActionGenerateEmailOtpToValidateEmailOtp(fragment.navArgs.zalneNixContext, fragment.binding.emailText.getText().toString()), null)
                } else {
                    // The cast throws ClassCastException if the error is not an ApiError.
                    fragment.handleError(result.error as ApiError)
                }
            }
            fragment.setFormEnabled(false)
        }
    }
}
