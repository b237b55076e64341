/*
 * Turns sign-in events from a login fragment into navigation actions, each issued through
 * SafeNavigation.navigateSafe on the held fragment. Some routes depend on flags from provide() and
 * on whether the fragment is a LoginFragmentV2. Several methods only forward to others:
 * continueSignIn to startVerification, navigateToLoginOptions to startSignInWithPreference,
 * navigateToCreateAccount to openIdentityLogin, and navigateToOtpSignIn to
 * navigateToForgotPassword. The private ForgotPasswordDirections class builds its action by hand
 * from ForgotPasswordFragmentArgs.
 */
package app.navigation5

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import app.auth.otp2.ActionLoginToForgotPassword
import app.auth.otp2.ActionLoginToOtpPassword
import app.auth.otp2.ActionLoginToStepUp
import app.auth.otp2.ActionLoginToVerifyCode
import app.auth.otp2.ActionLoginV1ToCreateAccountV1
import app.auth.otp2.ActionLoginV1ToCreateAccountV2
import app.auth.otp2.ActionLoginV2ToCreateAccountV1
import app.auth.otp2.ActionLoginV2ToCreateAccountV2
import app.auth.otp2.LoginFragmentDirections
import app.auth.otp2.LoginToEnterEmailAction
import app.auth.otp2.LoginToEnterOtpCodeAction
import app.auth.otp2.LoginToEnterPasswordAction
import app.di.service.ServiceLocatorKt.provide
import app.navigation2.SafeNavigation
import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.AuthPreference
import com.miroro.glass.auth.domain.IdentifierMapper
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.VerificationType
import com.miroro.glass.auth.ui.signIn.LoginBaseFragment
import com.miroro.glass.auth.ui.signIn.LoginFragmentV2
import forgotpassword.ForgotPasswordFragmentArgs
import java.util.Locale

/**
 * The fragment is both the source of every navigation and, in openIdentityLogin, the value whose
 * type picks the route.
 */
class AuthNavigator(val fragment: Fragment) : SignInActions {

    @Deprecated("can be removed after new component adoption")
    fun startPasswordlessSignIn(
        otpAuthId: String?,
        phoneNumberLastFour: String?,
        userName: String?,
        savedTransactionId: String?
    ) {
        // All four values are passed through unchanged, nulls included.
        SafeNavigation.navigateSafe(fragment, LoginFragmentDirections.actionLoginToPasswordless(
            otpAuthId = otpAuthId,
            phoneNumberLastFour = phoneNumberLastFour,
            userName = userName,
            savedTransactionId = savedTransactionId)
        )
    }

    @Deprecated("can be removed after new component adoption")
    override fun startSignIn(
        loginId: String,
        authToken: String?,
        resendAt: String?,
        showClear: Boolean
    ) {
        // Both ids are lowercased with Locale.US, so the comparison ignores case and does not
        // depend on the device locale. Only the login id is trimmed, so a token with surrounding
        // spaces can never equal it.
        val authTokenSafeArg = authToken?.lowercase(Locale.US)
        val loginIdSafeArg = loginId.lowercase(Locale.US).trim().toString()
        // A blank login id or one matching the token continues with the token; otherwise start over with the login id
        val destAction = if (authTokenSafeArg != null && (loginIdSafeArg.isBlank() || loginIdSafeArg == authTokenSafeArg)) {
            // With passwordless on, the lowered token goes to forgot-password along with resendAt
            // and showClear. With it off, the token becomes the verify screen's login id, and
            // resendAt and showClear are not passed.
            if (provide().isPasswordlessEnabled) {
                ActionLoginToForgotPassword(
                    authToken = authTokenSafeArg,
                    resendAt = resendAt,
                    showClear = showClear
                )
            } else {
                ActionLoginToVerifyCode(loginId = authTokenSafeArg, null, null, null, null, false)
            }
        } else {
            // This passes the caller's original loginId, not the lowered and trimmed copy used for
            // the comparison.
            LoginFragmentDirections.actionLoginToPasswordless(loginId, null)
        }
        SafeNavigation.navigateSafe(fragment = fragment, directions = destAction)
    }

    @Deprecated("can be removed after new component adoption")
    override fun startVerification(
        email: String,
        password: String?,
        phoneNumber: String?,
        type: VerificationType,
        signInOption: String?
    ) {
        // phoneNumber goes in as the code screen's last four digits; the screen is not opened from
        // forgot-password and sets no sub flow.
        SafeNavigation.navigateSafe(
            fragment,
            LoginToEnterOtpCodeAction(
                email = email,
                verificationType = type,
                password = password,
                phoneLastFour = phoneNumber,
                signInOption = signInOption,
                isFromFyp = false,
                flowSubType = null
            )
        )
    }

    /**
     * The password was accepted and a second factor is due: the code screen opens for the phone
     * ending in [phoneLastFour].
     */
    @Deprecated("can be removed after new component adoption")
    override fun continueSignIn(email: String, password: String?, phoneLastFour: String?, signInOption: String?) {
        // The verification type is always TwoFA here, whatever the caller's context.
        startVerification(email, password, phoneLastFour, VerificationType.TwoFA, signInOption)
    }

    override fun openIdentityLogin(identifier: IdentityLoginIdentifier?) {
        // LoginFragmentV2 uses the V2 actions, and any other fragment uses the V1 ones. The V2
        // create-account screen needs a non-null identifier, so a null identifier, or the flag
        // being off, falls back to the V1 screen, which accepts null. The V2 screen always gets
        // false as its second argument.
        val destAction = if (fragment is LoginFragmentV2) {
            if (provide().isNewFlowEnabled && identifier != null) {
                ActionLoginV2ToCreateAccountV2(identifier, false)
            } else {
                ActionLoginV2ToCreateAccountV1(identifier)
            }
        } else {
            if (provide().isNewFlowEnabled && identifier != null) {
                ActionLoginV1ToCreateAccountV2(identifier, false)
            } else {
                ActionLoginV1ToCreateAccountV1(identifier)
            }
        }
        SafeNavigation.navigateSafe(
            fragment = fragment,
            directions = destAction
        )
    }

    @Deprecated("can be removed after new component adoption")
    override fun startSignInWithPreference(
        otpAuthId: String?,
        phoneNumberLastFour: String?,
        otpPreferences: AuthPreference?,
        userName: String?,
        savedTransactionId: String?,
        showClear: Boolean,
        isClearEnrolled: Boolean
    ) {
        // All seven values are passed through unchanged.
        val destAction = ActionLoginToOtpPassword(
            otpAuthId = otpAuthId,
            phoneNumberLastFour = phoneNumberLastFour,
            preference = otpPreferences,
            userName = userName,
            savedTransactionId = savedTransactionId,
            showClear = showClear,
            isClearEnrolled = isClearEnrolled
        )
        SafeNavigation.navigateSafe(
            fragment = fragment,
            directions = destAction
        )
    }

    @Deprecated("can be removed after new component adoption")
    override fun navigateToSignIn(userName: String?) {
        // tappedInSignIn is read from LoginBaseFragment.oneTapTrackingEnabled at the moment of the
        // call; clientId is always null.
        val action = ActionLoginToStepUp(
            userName = userName,
            clientId = null,
            tappedInSignIn = LoginBaseFragment.oneTapTrackingEnabled
        )
        SafeNavigation.navigateSafe(fragment = fragment, directions = action)
    }

    @Deprecated("can be removed after new component adoption")
    override fun sendCode(
        userName: String?,
        otpAuthId: String?,
        savedTransactionId: String?,
        showClear: Boolean
    ) {
        // This opens the same destination as startSignInWithPreference, but the phone digits,
        // preference and clear enrolment are left to the action's defaults.
        SafeNavigation.navigateSafe(
            fragment = fragment, directions = ActionLoginToOtpPassword(
                userName = userName,
                otpAuthId = otpAuthId,
                savedTransactionId = savedTransactionId,
                showClear = showClear
            )
        )
    }

    override fun navigateToPassword(loginId: String, password: String?, errorMessage: String?, hasMoreAuthenticationFactors: Boolean) {
        // The four values are passed positionally, in the order the action declares them.
        SafeNavigation.navigateSafe(
            fragment = fragment,
            directions = LoginToEnterPasswordAction(loginId, password, errorMessage, hasMoreAuthenticationFactors)
        )
    }

    override fun navigateToVerification(loginId: String, password: String?, maskedPhone: String?, verificationType: VerificationType) {
        // The masked phone goes in as the code screen's last four digits; no sign-in option or
        // sub flow is set from the login screen.
        SafeNavigation.navigateSafe(
            fragment = fragment,
            directions = LoginToEnterOtpCodeAction(loginId, verificationType, password, maskedPhone, null, false, null)
        )
    }

    override fun navigateToMessage(loginId: String, title: String?, message: String?, warning: String?) {
        // Title, message and warning fill the third to fifth arguments; the second and the last
        // two are null.
        SafeNavigation.navigateSafe(
            fragment = fragment,
            directions = LoginToEnterEmailAction(loginId, null, title, message, warning, null, null)
        )
    }

    override fun navigateToLoginOptions(
        loginId: String,
        phoneLastFour: String?,
        preference: AuthPreference?,
        password: String?,
        errorMessage: String?,
        canUsePhoneOtp: Boolean,
        canUseEmailOtp: Boolean
    ) {
        // The options screen is the one-time-code/password choice that startSignInWithPreference
        // opens for the identifier and its preferred method.
        startSignInWithPreference(loginId, phoneLastFour, preference, loginId, null, false, false)
    }

    override fun navigateToCreateAccount(loginId: String) {
        // The login id is turned into an e-mail or phone identifier by the login screen's rules.
        openIdentityLogin((fragment as? LoginBaseFragment)?.resolveLoginIdentifier(loginId))
    }

    override fun navigateToForgotPassword(loginId: String, entryPoint: String?) {
        // The forgot-password screen reads ForgotPasswordFragmentArgs: the login id as its e-mail
        // and the entry point as its sign-in option.
        SafeNavigation.navigateSafe(
            fragment = fragment,
            directions = ForgotPasswordDirections(ForgotPasswordFragmentArgs(loginId, entryPoint))
        )
    }

    override fun navigateToOtpSignIn(identifier: IdentityLoginIdentifier?) {
        // As in OtpNavigatorImpl, the one-time-code sign-in goes through the forgot-password route,
        // here with the identifier's raw value and no entry point.
        navigateToForgotPassword(identifier?.let { IdentifierMapper.rawValue(it) }.orEmpty(), null)
    }

    /** The login screen's action to the forgot-password destination with its arguments. */
    private class ForgotPasswordDirections(private val args: ForgotPasswordFragmentArgs) : NavDirections {
        /**
         * The id names the login-to-forgot-password action in the auth module's navigation graph.
         */
        override val actionId: Int
            get() = R.id.action_login_to_forgotPassword

        /**
         * A new Bundle is built from the args on every read.
         */
        override val arguments: Bundle
            get() = args.toBundle()
    }
}
