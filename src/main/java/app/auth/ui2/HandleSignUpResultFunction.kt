/*
 * Reacts to each state of the sign-up request, bound as a function reference whose receiver is the
 * form controller. A loading state locks the form views and hides the global error. Any other
 * state first unwraps an ErrorResult, whose inner result holds either a UserIdentity or an
 * ApiError, and then unlocks the form. A non-blank identity token leads to login success and
 * closes the bottom sheet. A network failure is announced on the view, and every other failure
 * shows the registration error on the identifier field.
 */
package app.auth.ui2

import app.auth2.AuthComponent
import app.bottomsheet.BottomSheetUtils
import app.module3.ApiRegistry
import app.result.ApiError
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import app.styledtext.StringsHelper
import app.ui2.AccessibilityHelpers
import auth.mapper.UserIdentity
import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.ui.signup.SignUpFormController
import glass.platform.NetworkConnectionFailure
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arguments pass straight to FunctionReferenceImpl. invoke reads the bound receiver back, so
 * it must be a SignUpFormController or the cast throws ClassCastException.
 */
class HandleSignUpResultFunction(
    arity: Int,
    receiver: Any,
    jClass: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity, receiver, jClass, name, signature, flags
), Function1<Result2<*>, Any?> {
    override fun invoke(result: Result2<*>) {
        val isLoading = result is LoadingState
        val presenter = receiver as SignUpFormController
        val binding = presenter.binding
        val fragment = presenter.fragment
        if (isLoading) {
            // lock the form while the request runs
            fragment.view?.let { AccessibilityHelpers.setLoading(it, true, presenter.getFormViews()) }
            binding.accountIdentifier.hideGlobalError()
        } else {
            // States that are neither loading nor ErrorResult skip to unlocking the form.
            if (result is ErrorResult) {
                val apiResult = result.result
                if (apiResult.isSuccess()) {
                    val userIdentity = apiResult.data as UserIdentity
                    AccessibilityHelpers.getText(presenter.getPasswordBinding().passwordField)
                    emptyList<Any>()
                    val target: String? = userIdentity.token.identityToken
                    // The new account signs in as a sign-in's success does: the auth component,
                    // which kept the identity where the answer arrived, reports it, and the sheet
                    // closes. An answer without a token shows the registration error.
                    if (!target.isNullOrBlank()) {
                        ApiRegistry.requireApi(AuthComponent::class.java).onLoginSuccess()
                        BottomSheetUtils.dismissBottomSheet(fragment)
                    } else {
                        val errorMessage = StringsHelper.getString(
                            R.string.auth_error_registration
                        )
                        presenter.showIdentifierError(errorMessage)
                        // Only this path also reports the error to analytics; the failure branches
                        // below just show it.
                        presenter.trackCreateAccountError(presenter, errorMessage)
                    }
                } else {
                    val apiError = apiResult.error as ApiError
                    // A lost connection is only announced on the fragment's view, and nothing is
                    // announced if the view is gone. No field error is shown.
                    if (apiError is NetworkConnectionFailure<*>) {
                        fragment.view?.let {
                            AccessibilityHelpers.announceMessage(
                                it,
                                StringsHelper.getString(R.string.auth_error_no_network_connection)
                            )
                        }
                    } else if (apiError is AuthFailure) {
                        val errorMessage2 = StringsHelper.getString(
                            R.string.auth_error_registration
                        )
                        // Clears any click handler on the global error alert, so tapping it does
                        // nothing for this failure.
                        binding.accountIdentifier.globalErrorAlertView
                            .setOnClickListener(null)
                        presenter.showIdentifierError(errorMessage2)
                    } else {
                        presenter.showIdentifierError(
                            StringsHelper.getString(
                                R.string.auth_error_registration
                            )
                        )
                    }
                }
            }
            // Runs for every non-loading state, including a success that dismissed the sheet, and
            // is skipped when the fragment has no view.
            fragment.view?.let { AccessibilityHelpers.setLoading(it, false, presenter.getFormViews()) }
        }
    }
}
