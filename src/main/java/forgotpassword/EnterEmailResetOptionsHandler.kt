/*
 * Handles results of the reset-options query on the enter-email screen. A loading state calls
 * setFormEnabled(true) and clears field errors, and every other result ends with
 * setFormEnabled(false). Only an ErrorResult wrapper is inspected further. A successful inner
 * result navigates on with the typed email, and a failed one has its error tracked and shown.
 * Query analytics and flow tracking run only in guest sessions.
 */
package forgotpassword

import app.navigation2.SafeNavigation
import app.result.ApiError
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import app.styledtext.StringsHelper
import auth.mapper.ResetOptionsResponse
import com.miroro.android.seller.R
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.domain.rest.AuthError
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.fyp.ForgotEnterEmailFragment

internal class EnterEmailResetOptionsHandler(
    private val receiver: ForgotEnterEmailFragment,
) : (Result2<*>?) -> Unit {
    override fun invoke(result: Result2<*>?) {
        when (result) {
            is LoadingState -> {
                receiver.setFormEnabled(true)
                receiver.showErrorFields(null)
            }
            else -> {
                // Results that are neither loading nor an ErrorResult skip straight to the final
                // setFormEnabled call.
                if (result is ErrorResult) {
                    val result2 = result.result
                    if (result2.isSuccess()) {
                        val response: ResetOptionsResponse? = result2.data as ResetOptionsResponse?
                        receiver.run {
                            if (AuthBaseFragment.isGuestSession()) {
                                trackFlow(performanceTracker, "GetResetOptionsQuery")
                                AuthBaseFragment.trackAnalyticsEvent("getResetOptions", mutableListOf("gqlOperationName" to "GetResetOptionsQuery"))
                            }
                        }
                        // The non-null assertion throws if the success data is null, so navigation
                        // below is reached only with a response present.
                        response!!
                        SafeNavigation.navigateSafe(receiver, SignInArgsFactory.create(62, AuthBaseFragment.getFieldText(receiver.binding.email), null))
                    } else {
                        val error: ApiError = result2.error
                        receiver.run {
                            if (AuthBaseFragment.isGuestSession()) {
                                trackFlow(performanceTracker, "GetResetOptionsQuery", error)
                            }
                            // AuthFailure shows a generic login message and reports it, as an
                            // error event in guest sessions or as a server error otherwise.
                            // AuthError is ignored, and every other error goes to handleError.
                            when (error) {
                                is AuthFailure -> {
                                    StringsHelper.getString(R.string.login_fragment_message_2).apply {
                                        showAlert(this)
                                        if (AuthBaseFragment.isGuestSession())
                                            trackErrorEvent(error, this, "getResetOptionsError", "GetResetOptionsQuery", null)
                                        else
                                            trackServerError(this)
                                    }
                                }
                                // AuthError needs no further handling here
                                is AuthError -> Unit
                                else -> handleError(error)
                            }
                            // This runs for every error type, AuthError included, but never on
                            // success.
                            performanceTracker.reset()
                        }
                    }
                }
                receiver.setFormEnabled(false)
            }
        }
    }
}
