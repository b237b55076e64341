/*
 * Maps each sign-in result state onto the form. A loading state marks the input views busy and
 * clears the alert. A completed success turns loading off, resets the phone omni state, dismisses
 * the auth dialog if the session is authenticated, and closes the bottom sheet. A completed
 * failure turns loading off and either announces the offline text or shows the invalid phone
 * number alert.
 */
package app.auth.otp2

import living.design.widget.Alert
import app.result.Result2
import app.result.LoadingState
import app.result.ErrorResult
import app.result.ApiError

import app.auth.loginuser.LoginUserViewModel
import app.bottomsheet.BottomSheetUtils
import app.di.service.ServiceLocatorKt.provide
import app.module3.ApiRegistry
import app.styledtext.StringsHelper
import app.ui2.AccessibilityHelpers
import auth.mapper.UserIdentity
import app.auth2.AuthComponent
import com.miroro.glass.auth.domain.AuthFailure
import glass.platform.NetworkConnectionFailure

/**
 * Handles the loading, success and failure states of a sign-in request.
 */
class OtpAuthFailureHandler(private val component: SignInComponent) : Function1<Result2<*>, Unit> {
    override fun invoke(state: Result2<*>) {
        val isLoading = state is LoadingState
        val b = component.binding
        val f = component.fragment
        if (isLoading) {
            f.view?.let { AccessibilityHelpers.setLoading(it, true, component.getInputViews()) }
            AccessibilityHelpers.clearAlert(b.alert)
        } else if (state is ErrorResult<*>) {
            val result = state.result
            if (result.isSuccess()) {
                val data = result.data as UserIdentity?
                f.view?.let { AccessibilityHelpers.setLoading(it, false, component.getInputViews()) }
                component.signInViewModel.resetPhoneOmniState("active")
                // The auth dialog is dismissed only when the looked-up service reports an
                // authenticated session; otherwise only the bottom sheet is closed.
                if (provide().isAuthenticated()) {
                    val authComponent = ApiRegistry.requireApi(AuthComponent::class.java)
                    f.requireActivity().supportFragmentManager
                    authComponent.dismissDialog()
                }
                // A success carries the signed-in identity; the sheet that holds the sign-in then
                // closes.
                data!!
                // Reached only when the identity is non-null, because the preceding !! throws
                // otherwise.
                BottomSheetUtils.dismissBottomSheet(f)
            } else {
                val err = result.error as ApiError?
                f.view?.let { AccessibilityHelpers.setLoading(it, false, component.getInputViews()) }
                // Only NetworkConnectionFailure is announced on the root view instead of being
                // shown; AuthFailure and every other error, including a null error, show the same
                // invalid phone number alert.
                when (err) {
                    is AuthFailure -> {
                        val msg = StringsHelper.getString(R.string.invalid_phone_number_alert_text)
                        AccessibilityHelpers.showAlert(b.alert, msg, Alert.AlertType.ALERT_ERROR, null, true)
                    }
                    is NetworkConnectionFailure<*> -> {
                        f.view?.let { AccessibilityHelpers.announceMessage(it, StringsHelper.getString(R.string.offline_cp_text)) }
                    }
                    else -> {
                        AccessibilityHelpers.showAlert(b.alert, StringsHelper.getString(R.string.invalid_phone_number_alert_text), Alert.AlertType.ALERT_ERROR, null, true)
                    }
                }
            }
        }
    }
}
