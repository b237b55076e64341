/*
 * Reacts to the email submission state. A loading state clears shown errors and returns early. A
 * successful result navigates to the email-sent screen with the typed email, and a failure is
 * passed to the fragment's error handling.
 */
package forgotpassword

import app.navigation2.SafeNavigation
import app.result.ApiError
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import auth.recovery.ForgotPasswordInfo
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.fyp.ForgotEnterEmailFragment

internal class SubmitEmailFunction(
    private val fragment: ForgotEnterEmailFragment
) : (Result2<*>) -> Unit {

    override fun invoke(state: Result2<*>) {
        when (state) {
                is LoadingState -> {
                    fragment.setFormEnabled(true)
                    fragment.showErrorFields(null)
                    return
                }
                is ErrorResult -> {
                    val apiResult = state.result
                    if (apiResult.isSuccess()) {
                        apiResult.data as ForgotPasswordInfo
                        val email = AuthBaseFragment.getFieldText(fragment.binding.email)
                        
                        // The email passed on is read from the input field when the result
                        // arrives.
                        SafeNavigation.navigateSafe(fragment, ActionEnterEmailToEmailSent(email = email))
                    } else {
                        fragment.handleError(apiResult.error as ApiError)
                    }
                }
                else -> { }
            }
            // Reached for every state except loading, which returned above.
            fragment.setFormEnabled(false)
    }
}
