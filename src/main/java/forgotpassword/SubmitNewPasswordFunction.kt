/*
 * Handles the result of submitting a new password or choosing to keep the old one, given as a pair
 * whose second element is ignored. A loading state clears errors and returns early. A success ends
 * the tracker's network phase, saves credentials for autofill, clears a pending auth state, closes
 * the flow and dismisses passkey UI. A failure is reported according to its type. Both outcomes
 * log analytics keyed on which option the fragment has checked, change password or skip, tried in
 * that order.
 */
package forgotpassword

import app.auth.listeners.PasskeyActions
import app.auth.util.AuthFailureMapper
import app.auth.util.PageNames
import app.module3.ApiRegistry
import app.result.ApiError
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import app.styledtext.StringsHelper
import auth.mapper.UserIdentity
import authstate.AuthStateProvider
import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.domain.rest.AuthError
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.fyp.ForgotSkipOrChangePasswordFragment

internal class SubmitNewPasswordFunction(
    private val fragment: ForgotSkipOrChangePasswordFragment
) : (Pair<Result2<*>, String?>) -> Unit {

    override fun invoke(resultPair: Pair<Result2<*>, String?>) {
        val (result, _) = resultPair
        when (result) {
                is LoadingState -> {
                    fragment.showErrorFields(null)
                    fragment.setFormEnabled(true)
                    return
                }
                is ErrorResult -> {
                    val apiResult = result.result
                    // One tracker instance is used through the whole branch, so the phases started
                    // here and the reset on failure apply to the same timing.
                    val concurrentTracker = fragment.tracker
                    if (apiResult.isSuccess()) {
                        // The cast requires a successful result to carry a UserIdentity. Any other
                        // data type throws ClassCastException before any tracking or navigation.
                        val userIdentity = apiResult.data as UserIdentity
                        
                        // Track performance of network call and start page rendering
                        concurrentTracker.endPhase("networkCall")
                        concurrentTracker.startPhase("renderPage")
                        
                        // The username comes from the password view model and the password from
                        // the validation field, so autofill receives what the user typed. The
                        // third argument is passed as null.
                        val username = fragment.passwordViewModel.email
                        val plainTextPassword = AuthBaseFragment.getFieldText(fragment.form.passwordValidationInputLayout)
                        fragment.submitWithAutofill(username, plainTextPassword, null)
                        // Only a pending auth state is cleared; any other state is left as it is.
                        val authState = AuthStateProvider.get()
                        if (authState.isPending()) {
                            authState.clear()
                        }
                        // The flow is closed before the passkey dismissal and the analytics below,
                        // so those run after onClose returns.
                        fragment.onClose(null)
                        
                        // Passkey dismissal runs only while the fragment is attached to an
                        // activity. When activity is null, the whole block is skipped.
                        fragment.activity?.let {
                            val authActivity = fragment.forgotPasswordViewModel
                            it.supportFragmentManager
                            val arguments = emptyList<Any>()
                            ApiRegistry.get(PasskeyActions::class.java).dismiss()
                        }
                        
                        // Track successful password reset
                        if (fragment.isChangePasswordChecked()) {
                            // Track successful password reset (gqlOperation: ResetPasswordMutation)
                            fragment.trackFlow(
                                concurrentTracker,
                                "ResetPasswordMutation"
                            )
                            // Change password logs option updatePassword with the
                            // ResetPasswordMutation name. The trackFlow call before it passes only
                            // the tracker and the operation name.
                            AuthBaseFragment.trackAnalyticsEvent(
                                "fypAuth",
                                mutableListOf(
                                    "pageName" to PageNames.signInOrCreateNewPasswordValue,
                                    "flowType" to AuthBaseFragment.flowType,
                                    "flowSubType" to "fyp",
                                    "signInOption" to fragment.signInOption,
                                    "verificationMethod" to fragment.verificationMethod,
                                    "option" to "updatePassword",
                                    "gqlOperationName" to "ResetPasswordMutation"
                                )
                            )
                        } else if (fragment.isSkipOptionChecked()) {
                            // Track successful skip password reset (gqlOperation: SkipResetPasswordMutation)
                            fragment.trackFlow(
                                concurrentTracker,
                                "SkipResetPasswordMutation",
                                null
                            )
                            // The skip branch mirrors the change branch but logs option
                            // keepPassword with SkipResetPasswordMutation. Here trackFlow gets an
                            // explicit null as its third argument.
                            AuthBaseFragment.trackAnalyticsEvent(
                                "fypAuth",
                                mutableListOf(
                                    "pageName" to PageNames.signInOrCreateNewPasswordValue,
                                    "flowType" to AuthBaseFragment.flowType,
                                    "flowSubType" to "fyp",
                                    "signInOption" to fragment.signInOption,
                                    "verificationMethod" to fragment.verificationMethod,
                                    "gqlOperationName" to "SkipResetPasswordMutation",
                                    "option" to "keepPassword"
                                )
                            )
                        } else {
                            // When neither option is checked, only a performance trace named
                            // Authentication.submitNewPassword and a minimal event with status
                            // success are recorded.
                            fragment.trackPerformance(concurrentTracker, "Authentication.submitNewPassword")
                            AuthBaseFragment.trackAnalyticsEvent(
                                "fypAuth",
                                mutableListOf("pageName" to PageNames.signInOrCreateNewPasswordValue, "status" to "success")
                            )
                        }
                    } else {
                        // The cast assumes every failed result carries an ApiError. The subtype
                        // checks below choose how it is shown.
                        val apiError = apiResult.error as ApiError
                        // Track failed password reset
                        if (fragment.isChangePasswordChecked()) {
                            // Track failed password reset (gqlOperation: ResetPasswordMutation)
                            fragment.trackFlow(
                                concurrentTracker,
                                "ResetPasswordMutation",
                                apiError
                            )
                        } else if (fragment.isSkipOptionChecked()) {
                            // Track failed skip password reset (gqlOperation: SkipResetPasswordMutation)
                            fragment.trackFlow(
                                concurrentTracker,
                                "SkipResetPasswordMutation",
                                apiError
                            )
                        }
                        // Branches are tried in the order AuthFailure, then AuthError, then the
                        // fragment's generic handleError for any other ApiError.
                        if (apiError is AuthFailure) {
                            val keepPasswordOptionChecked = StringsHelper.getString(R.string.invalid_password) to true
                            val message = keepPasswordOptionChecked.first
                            if (keepPasswordOptionChecked.second) {
                                fragment.showAlert(message)
                            } else {
                                fragment.form.passwordValidationInputLayout.setError(message)
                            }
                            // These pairs go into the error event for either option. Unlike the
                            // success events, they carry no pageName.
                            val errorPairs = mutableListOf(
                                "flowType" to AuthBaseFragment.flowType,
                                "flowSubType" to "fyp",
                                "signInOption" to fragment.signInOption,
                                "verificationMethod" to fragment.verificationMethod
                            )
                            // The error key is derived from the failure by AuthFailureMapper. It
                            // is sent with the displayed message and the operation name of the
                            // checked option.
                            if (fragment.isChangePasswordChecked()) {
                                fragment.trackErrorEvent(
                                    apiError, message, AuthFailureMapper.toErrorKey(apiError),
                                    "ResetPasswordMutation", errorPairs
                                )
                            } else if (fragment.isSkipOptionChecked()) {
                                fragment.trackErrorEvent(
                                    apiError, message, AuthFailureMapper.toErrorKey(apiError),
                                    "SkipResetPasswordMutation", errorPairs
                                )
                            } else {
                                // With no option checked, a flow event named
                                // skipResetPasswordError is recorded with the message.
                                AuthBaseFragment.trackFlowEvent(fragment, message, "skipResetPasswordError")
                            }
                        } else if (apiError is AuthError) {
                            // AuthError failures are shown in the form's error fields and logged
                            // as password error without a message.
                            fragment.showErrorFields(apiError)
                            AuthBaseFragment.trackFlowEvent(fragment, null, "password error")
                        } else {
                            fragment.handleError(apiError)
                        }
                        // The tracker is reset on every failure path after reporting, but never on
                        // success within this function.
                        concurrentTracker.reset()
                    }
                }
                else -> { }
            }
            // Reached for success, failure and any unmatched state; only loading skips it, through
            // its early return.
            fragment.setFormEnabled(false)
    }
}
