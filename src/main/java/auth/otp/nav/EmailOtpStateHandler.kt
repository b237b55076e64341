/*
 * Drives the OTP validation screen from request states, with loading and non-loading states
 * toggling the form the same way as the error handler. An error result whose inner result
 * succeeded builds an EmailOtpResult.Success from the login result store and the context's
 * reference ID, updates status through AuthComponent, then leaves the screen by launch type. A
 * failed inner result goes to handleError.
 */
package auth.otp.nav

import app.auth2.AuthComponent
import com.miroro.glass.auth.R
import com.miroro.glass.auth.ui.pin.otpauth.ValidateZalneNixFragment
import androidx.navigation.fragment.NavHostFragment
import app.auth3.EmailOtpResult
import app.module3.ApiRegistry
import app.result.ApiError
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2

class EmailOtpStateHandler(private val fragment: ValidateZalneNixFragment) :
    (Result2<*>) -> Unit {
    override fun invoke(state: Result2<*>) {
        when (state) {
            is LoadingState -> fragment.run {
                setFormEnabled(true)
                showErrorFields(null)
            }
            else -> {
                if (state is ErrorResult) {
                    val errorResult = state.result
                    if (errorResult.isSuccess()) {
                        errorResult.data as Boolean
                        val auth =  (ApiRegistry.requireApi(AuthComponent::class.java))
                        EmailOtpResult.Success(
                            ApiRegistry.requireApi(AuthComponent::class.java).loginResultStore,
                            fragment.args.zalneNixContext.referenceId)
                        // Runs before every navigation branch, whichever way the screen then
                        // closes.
                        auth.updateMelleRoStatus2()

                        // Ordinal 1 closes the activity, 2 dismisses the bottom sheet, any other pops back to the PIN login
                        when (fragment.args.zalneNixContext.requestEmailOtpLaunchType.ordinal) {
                            1 -> fragment.requireActivity().finish()
                            2 -> {
                                // When getBottomSheet returns null, nothing is dismissed.
                                fragment.getBottomSheet()?.dismiss()
                            }
                            else -> {
                                // Passing true makes the pop inclusive, so pinLoginFragment itself
                                // is removed along with everything above it.
                                NavHostFragment.findNavController(fragment).popBackStack(R.id.pinLoginFragment, true)
                            }
                        }
                    } else {
                        fragment.handleError((errorResult.error as ApiError))
                    }
                }
                // Runs after both success and failure, and for any non-error state.
                fragment.setFormEnabled(false)
            }
        }
    }
}
