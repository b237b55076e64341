/*
 * Shows the verification-code screen for a step-up sign-in and reports how the attempt ends.
 * Navigation arguments drive everything: a blank phoneLastFour picks the email path for the
 * subtitle, verificationMethod, the reset option and the OTP operation, and otherwise the phone
 * path. The secondary button calls sendOtp, which launches ResetOptionFlowLambda on the login view
 * model's scope and IO dispatcher. The overrides handleAuthFailure and handleSignInUserSuccess2
 * record performance and analytics, with each split on isGuestSession. binding is valid only
 * between onCreateView and the view's destruction.
 */
package com.miroro.glass.auth.ui.signIn.riskengine

import app.di.service.ServiceLocatorKt.provide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.auth.util.AuthFailureMapper
import app.auth.util.PageNames
import app.binding4.AuthFragmentRiskBasedStepUpEnterCodeBinding
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.domain.ResetOption
import com.miroro.glass.auth.ui.signIn.LoginBaseFragment
import com.miroro.glass.auth.ui.views.PasscodeView
import app.auth2.AuthComponent
import auth.mapper.UserIdentity
import kotlinx.coroutines.launch
import lifecycle.LifecycleProperty
import app.ui.listeners.TextInputHelper
import living.design.widget.Alert
import living.design.widget.textfield.TextField
import app.auth.loginuser.ResetOptionFlowLambda
import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import app.auth.riskstepup.EnterCodeClickListener
import app.auth.riskstepup.EnterCodeNextLambda
import app.auth.riskstepup.EnterCodeFragmentArgs
import app.auth.riskstepup.EnterCodeScreenLambda
import app.styledtext.SpanTextFactory
import app.styledtext.SpannableText
import app.styledtext.Spans
import app.styledtext.StringsHelper

@Deprecated(message = "can be removed after new component adoption")
class RiskBasedMelleRoEnterCodeFragment : LoginBaseFragment() {

    val args by navArgs<EnterCodeFragmentArgs>()
    override fun getFourthField(): TextField = binding.codeField
    override fun getPage(): PageEnum = PageEnum.enterVerificationCode
    /**
     * These base-class hooks return empty strings, and the login id comes from args.email.
     */
    override fun getAuthType(): String = ""
    override fun getUserLoginId(): String = args.email
    override fun getCountryCode(): String = ""
    override fun getRegionCode(): String = ""
    override fun getPasscodeView(): PasscodeView = binding.passcodeView
    override fun getAlert(): Alert = binding.alert

    /**
     * The getter builds a new array on each read, so each toMutableList copy taken by the handlers
     * is independent. A null signInOption or passwordEntry is sent as an empty string.
     */
    val signInPairs: Array<Pair<String, Any?>>
        get() = arrayOf(
            "flowType" to flowType,
            "flowSubType" to "stepUpOtpChallengeSignIn",
            "signInOption" to (args.signInOption ?: ""),
            "passwordEntry" to (args.passwordEntry ?: ""),
            "verificationMethod" to verificationMethod,
        )

    /**
     * Blank means empty or whitespace only. For example, "1234" gives "phone", and "" or "  "
     * gives "email".
     */
    val verificationMethod: String
        get() = if (args.phoneLastFour.isBlank()) "email" else "phone"

    // Cleared together with the view lifecycle
    internal var binding: AuthFragmentRiskBasedStepUpEnterCodeBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment's container adds the returned root itself.
        binding = AuthFragmentRiskBasedStepUpEnterCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ApiRegistry.get(AuthComponent::class.java).initialize()

        // Declarative PageView tracking
        ApiRegistry.require(PageTracker::class.java).bindFragmentEvents(this, EnterCodeScreenLambda(this))

        // Setup text at runtime
        binding.description.text = if (args.phoneLastFour.isBlank()) {
            // In the email case, the full address fills the "emailAddress" placeholder in bold.
            Spans.format(
                R.string.auth_enter_security_code_subtitle_email,
                SpanTextFactory.create(
                    "emailAddress",
                    args.email,
                    SpannableText.bold,
                )
            )
        } else {
            // In the phone case, only the last four digits fill the "lastFourDigits" placeholder.
            StringsHelper.getFormatted(
                R.string.auth_verify_identity_subtitle_phone_alternate,
                "lastFourDigits" to args.phoneLastFour
            )
        }

        // attach click listeners to buttons
        binding.primaryButton.setOnClickListener(EnterCodeClickListener(this))
        binding.secondaryButton.setOnClickListener {
            trackSecondaryButtonClick()
            // An empty code goes into the same flow that sendOtp uses. The tracking name
            // "getAnotherCode" marks this tap as a request for another code.
            sendOtp("")
        }

        // For an authenticated user, the options group replaces the resend group. Otherwise both
        // keep the visibility set in the layout.
        if (isAuthenticated()) {
            binding.resendGroup.isVisible = false
            binding.optionsGroup.isVisible = true
        }
    }

    /** Reports a tap on the get-another-code button, with the screen's sign-in pairs. */
    fun trackSecondaryButtonClick() {
        ApiRegistry.require(PageTracker::class.java)
            .trackViewEvent(binding.secondaryButton, "getAnotherCode", EnterCodeNextLambda(this))
    }

    /**
     * The code field's text as the user types it: an edit clears the error that the last attempt
     * left on the field; the code is sent only by the primary button.
     */
    fun onCodeInput(input: String) {
        binding.codeField.error = null
    }

    fun sendOtp(oneTimePassword: String) {
        // The timer started here is the performanceTracker passed to trackFlow and
        // trackPerformance in the result handlers.
        performanceTracker.start()

        // This uses the same blank test as verificationMethod, so the reported method and the
        // operation sent always agree. For example, a blank phoneLastFour gives Email and
        // OTP_EMAIL_RISK_STEP_UP.
        val selectedOption =
            if (args.phoneLastFour.isBlank()) ResetOption.Email else ResetOption.Phone

        val operation = if (selectedOption == ResetOption.Phone) {
            GraphQlOtpOperation.OTP_PHONE_RISK_STEP_UP
        } else {
            GraphQlOtpOperation.OTP_EMAIL_RISK_STEP_UP
        }

        // The view model and the logged-out flag are read on the calling thread, before the work
        // moves to ioDispatcher.
        val viewModel = loginViewModel
        // A logged-out state is passed on as forceRefresh.
        val isLoggedOut = provide().isLoggedOut
        // The flow runs on the view model's scope, not the view lifecycle, so leaving the screen
        // does not cancel it through this fragment.
        viewModel.scope.launch(
            viewModel.ioDispatcher,
        ) {
            ResetOptionFlowLambda(
                identifier = args.email,
                oneTimePassword,
                resetOption = selectedOption,
                operation = operation,
                forceRefresh = isLoggedOut,
                viewModel = viewModel,
            )()
        }
    }

    @Deprecated(
        message = "Use handleSignInUserFailure",
        replaceWith = ReplaceWith("handleSignInUserFailure()")
    )
    override fun handleAuthFailure(failure: AuthFailure) {
        trackSignInFailure(failure)

        // metric tracking
        if (isGuestSession()) {
            // Guest sessions report the flow under the mutation name. Signed-in sessions report a
            // performance timing under the method name.
            trackFlow(performanceTracker, "SignInWithOTPMutation", failure)
        } else {
            trackPerformance(performanceTracker, "Authentication.signInWithOtp")
        }

        // Every failure shows the same generic message. The failure itself only shapes the guest
        // error key and the trackSignInFailure report.
        val errorMessage = StringsHelper.getString(R.string.auth_explain_enter_code_error_generic)
        showAlert(errorMessage)

        // analytics tracking
        if (isGuestSession()) {
            // Guest errors carry the GraphQL operation name and an error key mapped from the
            // failure. Signed-in errors are logged as "resetCodeError".
            trackErrorEvent(
                error = failure,
                event = errorMessage,
                name = AuthFailureMapper.toErrorKey(failure),
                gqlOperationName = "SignInWithOTPMutation",
                dimensionPairs = signInPairs.toMutableList()
            )
        } else {
            trackEvent(
                error = errorMessage,
                event = "resetCodeError",
                dimensionPairs = signInPairs.toMutableList()
            )
        }

        // The code field is flagged and focused here, and onCodeInput clears the error on the next
        // edit.
        TextInputHelper.hasErrorAndFocus(binding.codeField)
    }

    @Deprecated(
        message = "Use handleSignInUserSuccess",
        replaceWith = ReplaceWith("handleSignInUserFailure()")
    )
    override fun handleSignInUserSuccess2(userIdentity: UserIdentity) {
        // The base class handles the signed-in identity first, and then the success is tracked.
        super.handleSignInUserSuccess2(userIdentity)
        if (isGuestSession()) {
            trackFlow(performanceTracker, "SignInWithOTPMutation")
            // The guest success event repeats the signInPairs values and adds gqlOperationName,
            // pageName and status. It does not reuse the getter.
            trackAnalyticsEvent(
                "signInAuth", arrayListOf(
                    "flowType" to flowType,
                    "flowSubType" to "stepUpOtpChallengeSignIn",
                    "signInOption" to (args.signInOption ?: ""),
                    "passwordEntry" to (args.passwordEntry ?: ""),
                    "verificationMethod" to verificationMethod,
                    "gqlOperationName" to "SignInWithOTPMutation",
                    "pageName" to PageNames.enterVerificationCodeValue,
                    "status" to "success",
                )
            )
        } else {
            trackAnalyticsEvent(
                "signInAuth", mutableListOf(
                    "flowType" to flowType,
                    "flowSubType" to "stepUpOtpChallengeSignIn",
                    "signInOption" to (args.signInOption ?: ""),
                    "passwordEntry" to (args.passwordEntry ?: ""),
                    "verificationMethod" to verificationMethod,
                    "status" to "success",
                    "pageName" to PageNames.enterVerificationCodeValue,
                )
            )
            // Only the signed-in branch records a timing under "Authentication.signInWithOtp".
            // Guests end the flow through trackFlow instead.
            trackPerformance(performanceTracker, "Authentication.signInWithOtp")
        }
    }
}
