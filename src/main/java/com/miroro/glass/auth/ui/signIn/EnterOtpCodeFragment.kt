/*
 * Runs the screen where a user types a one-time code, sets its texts and buttons from the
 * navigation arguments and registry state, and submits the code through loginViewModel. onCreate
 * sets up the navigator. onCreateView inflates the binding, and onViewCreated configures the views
 * for the verification type. onViewCreated then attaches click listeners and LiveData observers
 * whose handler objects each receive this fragment. submitOtp picks the request to send, results
 * come back through those observers, and the success and failure overrides record analytics and
 * performance before finishing.
 */
package com.miroro.glass.auth.ui.signIn

import password.rules.AuthFlowConfigFactory
import password.rules.AuthFlowType
import validation.input.TextInputLayoutValidator
import kotlin.reflect.KProperty
import app.di.service.ServiceLocatorKt.provide

import consent.sheet.ConsentSheetSubmitClickListener as SendCodeClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.navigation.fragment.navArgs
import app.auth2.AuthComponent
import auth.mapper.UserIdentity
import app.auth.util.AuthFailureMapper
import app.auth.util.PageNames
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.R
import com.miroro.glass.auth.databinding.AuthFragmentEnterOtpCodeBinding
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.domain.ResetOption
import com.miroro.glass.auth.domain.VerificationType
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.mellero.data.SecondaryCTA
import com.miroro.glass.auth.ui.views.PasscodeView
import lifecycle.LifecycleProperty
import logging.Logger3
import consent.sheet.ConsentSheetDismissClickListener as PasskeyButtonClickListener
import app.auth.nav.OtpCodeResendClick
import living.design.widget.Alert
import living.design.widget.textfield.TextField
import app.navigation5.ResetCodeNavigator
import app.navigation5.ResetCodeNavigatorImpl
import app.auth.otp2.EnterOtpCodeContactListener
import app.auth.otp2.EnterOtpCodeContactSupportListener
import app.auth.otp2.EnterOtpCodeFragmentArgs
import app.auth.otp2.OtpCodeFragmentSetupLambda
import app.auth.otp2.EnterOtpCodeSendCodeResultHandler
import app.auth.otp2.ValidateOtpResultHandler
import app.auth.otp2.EnterOtpCodePasskeyInitResultHandler
import app.auth.otp2.EnterOtpCodeCredentialErrorHandler
import app.auth.otp2.FidoSignInAnalyticsHandler
import app.auth.otp2.EnterOtpCodeResendListener
import app.auth.otp2.EnterOtpCodeSubmitListener
import analytics.pageview.PageTracker
import app.auth.listeners.PasskeyActions
import app.module3.ApiRegistry
import auth.stepup.StepUpLayoutState
import auth.stepup.StepUpState
import app.styledtext.StringsHelper
import viewutil.getThemeColor

@Deprecated(message = "can be removed after new component adoption")
class EnterOtpCodeFragment : LoginBaseFragment() {
    /**
     * Created in onCreate only while still null, so a navigator assigned from outside before
     * onCreate is kept rather than replaced.
     */
    var otpHandler: ResetCodeNavigator? = null

    /**
     * Holds the navigation arguments read through navArgs, not a ViewModel; email, password,
     * phoneLastFour, verificationType, signInOption and flowSubType all come from here.
     */
    val viewModel: EnterOtpCodeFragmentArgs by navArgs()

    /**
     * Assigned in onCreateView and scoped by LifecycleProperty to viewLifecycleOwner's lifecycle,
     * so reads belong between onCreateView and the view's destruction.
     */
    var binding: AuthFragmentEnterOtpCodeBinding by LifecycleProperty<AuthFragmentEnterOtpCodeBinding> { viewLifecycleOwner.lifecycle }

    /** Checks a code typed into the text field (the passcode cells are checked by the view itself). */
    val validator: Lazy<TextInputLayoutValidator> = lazy { AuthFlowConfigFactory.create(AuthFlowType.PASSCODE) }

    /** True when the code is typed into the passcode cells rather than the text field. */
    fun usesCodeInput(): Boolean = binding.passcodeView.visibility == View.VISIBLE

    override fun getPage(): PageEnum = PageEnum.enterVerificationCode

    /**
     * A null password argument is reported as an empty string.
     */
    override fun getAuthType(): String = viewModel.password.orEmpty()
    override fun getUserLoginId(): String = viewModel.email

    /**
     * Both country and region codes are fixed to empty strings on this screen.
     */
    override fun getCountryCode(): String = ""
    override fun getRegionCode(): String = ""

    /**
     * Returns the send and submit buttons together with the code text field.
     */
    override fun getFieldViews(): List<View> = listOf(
        binding.sendCodeButton,
        binding.submitButton,
        binding.codeField
    )
    override fun getPasscodeView(): PasscodeView = binding.passcodeView
    override fun getAlert(): Alert = binding.alert
    override fun getFourthField(): TextField = binding.codeField

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger3.log(TAG, "initialize")
        if (otpHandler == null) {
            otpHandler = ResetCodeNavigatorImpl(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned root view to the
        // container itself.
        binding = AuthFragmentEnterOtpCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resets the auth component state before any step-up layout values are read below.
        ApiRegistry.requireApi(AuthComponent::class.java).resetState()
        // When a step-up icon is set, the icon is shown, the toolbar title is cleared with
        // setTitle("") and the step-up title text is shown instead.
        ApiRegistry.requireApi(StepUpLayoutState::class.java).iconRes?.let {
            binding.iconView.setVisibility(View.VISIBLE)
            binding.iconView.setImageResource(it)
            setTitle("")
            binding.titleText.setText(StringsHelper.getString(R.string.auth_stepup_title))
            binding.titleText.setVisibility(View.VISIBLE)
        }
        ApiRegistry.requireApi(StepUpLayoutState::class.java).styleRes?.let {
            // Tints the icon with the theme color resolved from styleRes, using SRC_ATOP so the
            // color replaces the icon's own colors while keeping its shape.
            val colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                requireContext().getThemeColor(it), BlendModeCompat.SRC_ATOP
            )
            binding.iconView.setColorFilter(colorFilter)
        }
        ApiRegistry.requireApi(StepUpLayoutState::class.java).textSizeRes?.let { widthFactor ->
            // icon width is a multiple of the base icon size
            binding.iconView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Example: if the base dimension resolves to 24px and the factor is 3, the icon
                // becomes 72px wide.
                width = resources.getDimensionPixelSize(R.dimen.auth_stepup_icon_size) * widthFactor
            }
        }
        ApiRegistry.requireApi(StepUpLayoutState::class.java).widthRes?.let { marginRes ->
            binding.iconView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Only the top margin changes; the other margins keep their layout values.
                updateMargins(top = resources.getDimensionPixelSize(marginRes))
            }
        }
        // Branches on the enum's position rather than its constant, so reordering VerificationType
        // changes which branch runs; any other ordinal leaves the groups as the layout defines
        // them.
        when (viewModel.verificationType.ordinal) {
            0 -> {
                // Uses the email text when no phone digits were passed; otherwise the phone text
                // with the last four digits.
                binding.messageText.text = if (isEmailVerification) StringsHelper.getFormatted(
                    R.string.auth_code_email_update_description,
                    "emailAddress" to viewModel.email
                ) else buildLastFourDigitsMessage(R.string.auth_code_sign_in_description_update)

                // In this branch contact support is offered and resending is hidden.
                binding.contactSupportGroup.visibility = View.VISIBLE

                binding.contactButton.setOnClickListener(EnterOtpCodeContactListener(this))
                binding.resendGroup.visibility = View.GONE

                val enablePasskeySignIn = ApiRegistry.requireApi(PasskeyActions::class.java).isEnabled
                // The passkey listener is attached even when the view is hidden.
                binding.passkeySignInView.visibility = if (enablePasskeySignIn) View.VISIBLE else View.GONE
                binding.passkeySignInView.binding.button.setOnClickListener(PasskeyButtonClickListener(this, 1))
            }
            1 -> {
                // Within this branch only the VERIFICATION type changes the title and the submit
                // text.
                if (viewModel.verificationType == VerificationType.VERIFICATION) {
                    // Verification flow
                    binding.titleText.text = StringsHelper.getString(R.string.auth_enter_code_verification_title)
                    binding.submitButton.text = StringsHelper.getString(R.string.auth_continue)
                }
                binding.messageText.text = if (isEmailVerification) StringsHelper.getFormatted(
                    R.string.auth_code_email_update_description,
                    "emailAddress" to viewModel.email
                ) else buildLastFourDigitsMessage(R.string.auth_code_sign_in_description_update)
                // A ContactSupport secondary CTA replaces the resend group; any other CTA shows
                // resend instead.
                if (ApiRegistry.requireApi(StepUpState::class.java).secondaryCta is SecondaryCTA.ContactSupport) {
                    binding.contactSupportGroup.visibility = View.VISIBLE
                    binding.resendGroup.visibility = View.GONE
                    binding.contactSupportTitle.text = StringsHelper.getString(R.string.cant_receive_text)
                    binding.contactButton.text = StringsHelper.getString(R.string.auth_contact_support)
                    binding.contactButton.setOnClickListener(EnterOtpCodeContactSupportListener(this, 0))
                } else {
                    binding.resendGroup.visibility = View.VISIBLE
                    binding.contactSupportGroup.visibility = View.GONE
                    binding.resendButton.setOnClickListener(EnterOtpCodeResendListener(this, 0))
                }
                // Runs after the CTA choice and overrides it: the resend group is forced visible
                // but its resend button is hidden, leaving the alternate login text.
                if (provide().isAlternateLoginEnabled) {
                    binding.resendGroup.visibility = View.VISIBLE
                    binding.alternateLoginText.text =
                        StringsHelper.getString(R.string.auth_alternate_login_link_text1)
                    binding.resendButton.visibility = View.GONE
                }
                val isHideOtpOption = provide().isHideOtpOption
                // The group is shown unless the config asks to hide the code option.
                binding.hideOtpGroup.visibility = if(isHideOtpOption) View.GONE else View.VISIBLE
            }
            2 -> {
                binding.messageText.text = if (isEmailVerification) StringsHelper.getFormatted(
                    R.string.auth_code_password_reset_description_update,
                    "emailAddress" to viewModel.email
                ) else buildLastFourDigitsMessage(R.string.auth_code_password_reset_sms_description)
                binding.resendGroup.visibility = View.VISIBLE
                // Unlike the other branches, the reset flow resends through OtpCodeResendClick.
                binding.resendButton.setOnClickListener(OtpCodeResendClick(this, 1))
                binding.contactSupportGroup.visibility = View.GONE
            }
        }
        // These two listeners are attached for every verification type.
        binding.sendCodeButton.setOnClickListener(SendCodeClickListener(this, 1))
        binding.submitButton.setOnClickListener(EnterOtpCodeSubmitListener(this))
        // Only the signed-in case swaps groups; otherwise the layout's visibility is left as is.
        if (isAuthenticated()) {
            binding.signedOutGroup.visibility = View.GONE
            binding.signedInGroup.visibility = View.VISIBLE
        }

        ApiRegistry.getApi(PageTracker::class.java).bindFragmentEvents(this, OtpCodeFragmentSetupLambda(this))

        // Called before the LiveData observers below are registered.
        observeFlow()

        // Each observer is bound to viewLifecycleOwner, so it stops receiving results once the
        // view is destroyed; each handler gets this fragment to update it.
        loginViewModel.otp.observe(viewLifecycleOwner, EnterOtpCodeSendCodeResultHandler(this)::invoke)
        loginViewModel.phoneReset.observe(viewLifecycleOwner, ValidateOtpResultHandler(this)::invoke)
        passkeyViewModel.passkeyInitData.observe(viewLifecycleOwner, EnterOtpCodePasskeyInitResultHandler(this)::invoke)
        passkeyViewModel.passkeySignInFailure.observe(viewLifecycleOwner, EnterOtpCodeCredentialErrorHandler(this)::invoke)
        passkeyViewModel.passkeyPromptAnalytics.observe(viewLifecycleOwner, FidoSignInAnalyticsHandler(this)::invoke)
    }

    /**
     * Builds the phone message, prefixing the step-up info and a blank line when the user is
     * already logged in. Example: logged in gives "<info>\n\n<message>", otherwise just
     * "<message>".
     */
    fun buildLastFourDigitsMessage(@StringRes message: Int): String = buildString {
        if (ApiRegistry.requireApi(AuthComponent::class.java).isLoggedIn) append("${StringsHelper.getString(R.string.auth_stepup_description_added_info)}\n\n")
        // A missing phoneLastFour is formatted as an empty string.
        append(StringsHelper.getFormatted(message, "lastFourDigits" to (viewModel.phoneLastFour ?: "")))
    }

    /**
     * Email takes precedence: a TwoFA flow with no phone digits still yields Email; TwoFA with
     * digits yields PhoneMfa; everything else yields Phone.
     */
    val resetOption: ResetOption
        get() = when {
            isEmailVerification -> ResetOption.Email
            viewModel.verificationType == VerificationType.TwoFA -> ResetOption.PhoneMfa
            else -> ResetOption.Phone
        }

    /**
     * Email verification is inferred only from phoneLastFour being null or empty.
     */
    val isEmailVerification: Boolean
        get() = viewModel.phoneLastFour.isNullOrEmpty()

    /**
     * TwoFA always reports "2fa"; other types use the argument or an empty string.
     */
    val signInOption: String
        get() = if(viewModel.verificationType == VerificationType.TwoFA) "2fa" else viewModel.signInOption.orEmpty()

    /**
     * Builds the shared analytics parameters; phoneRepeat is added only for phone verification, as
     * a string.
     */
    val analyticsParams: Array<Pair<String, Any?>>
        get() {
            val params = mutableListOf<Pair<String, Any?>>(
                "flowType" to flowType,
                "flowSubType" to (viewModel.flowSubType ?: ""),
                "signInOption" to signInOption,
                "verificationMethod" to if (isEmailVerification) "email" else "phone"
            )
            if (!isEmailVerification) {
                params.add("phoneRepeat" to ApiRegistry.requireApi(AuthComponent::class.java).phoneRepeat.toString())
            }
            return params.toTypedArray()
        }

    @Deprecated("Use handleSignInUserSuccess", ReplaceWith("handleSignInUserSuccess()"))
    override fun handleSignInUserSuccess2(identity: UserIdentity) {
        if (AuthBaseFragment.isGuestSession()) {
            trackFlow(performanceTracker, "SignInWithOTPMutation")
        } else {
            trackPerformance(performanceTracker, "Authentication.signInWithOtp")
        }
        val signInSuccessParams = arrayListOf(
            "gqlOperationName" to "SignInWithOTPMutation",
            "pageName" to PageNames.enterVerificationCodeValue,
            "status" to "success",
            "flowType" to flowType,
            "signInOption" to signInOption,
            "verificationMethod" to if(isEmailVerification) "email" else "phone",
            "flowSubType" to (viewModel.flowSubType ?: "")
        )
        // Any null value from the shared parameters becomes an empty string before it is merged
        // into the event.
        val analyticsParams = this.analyticsParams.map { it.first to (it.second ?: "") }
        trackAnalyticsEvent("signInAuth", signInSuccessParams.plus(analyticsParams).toMutableList())
        val passkeyFeatureConfig = provide()
        if (passkeyFeatureConfig.isPasskeyEnabled && passkeyFeatureConfig.isPasskeyPromptEnabled) {
            identity.javaClass
        }
        super.handleSignInUserSuccess2(identity)
    }

    @Deprecated("Use handleSignInUserFailure", ReplaceWith("handleSignInUserFailure()"))
    override fun handleAuthFailure(failure: AuthFailure) {
        trackSignInFailure(failure)
        if (AuthBaseFragment.isGuestSession()) {
            trackFlow(performanceTracker, "SignInWithOTPMutation", failure)
        } else {
            trackPerformance(performanceTracker, "Authentication.signInWithOtp")
        }
        val errorMessage = StringsHelper.getString(R.string.auth_generic_error)
        renderAlert(errorMessage)
        if (AuthBaseFragment.isGuestSession()) {
            // Guest sessions report an error key mapped from the failure; other sessions send a
            // flow event tagged "authError".
            trackErrorEvent(failure, errorMessage, AuthFailureMapper.toErrorKey(failure), gqlOperationName = "SignInWithOTPMutation", analyticsParams.toMutableList())
        } else {
            trackFlowEvent(this, errorMessage, "authError")
        }
    }

    /**
     * VERIFICATION sends the code with sendOtp. Every other type resets with it through
     * resetUsingOtp, whose operation follows resetOption. Example: TwoFA with phone digits gives
     * PhoneMfa and so OTP_PHONE_SIGN_IN_MFA.
     */
    fun submitOtp(code: String) {

        if (viewModel.verificationType == VerificationType.VERIFICATION) {
            // The performance tracker starts before either request, so the success and failure
            // handlers can record against it.
            performanceTracker.start()
            loginViewModel.sendOtp(
                userLoginId = viewModel.email,
                code = code,
                resetOption = if (isEmailVerification) ResetOption.Email else ResetOption.Phone,
            )
        } else {
            val resetOption = resetOption
            performanceTracker.start()
            val passkeyFeatureConfig = provide()
            loginViewModel.resetUsingOtp(
                userLoginId = viewModel.email,
                resetCode = code,
                resetOption = resetOption,
                signInOperation = when (resetOption) {
                    ResetOption.Phone -> GraphQlOtpOperation.SIGN_IN_PHONE
                    ResetOption.Email -> GraphQlOtpOperation.SIGN_IN_EMAIL
                    else -> GraphQlOtpOperation.OTP_PHONE_SIGN_IN_MFA
                },
                isPasskeyEligible = passkeyFeatureConfig.isPasskeyEnabled &&
                    passkeyFeatureConfig.isPasskeyPromptEnabled &&
                    !provide().passkeyExcludedFlowTypes.contains(flowType) &&
                    this.resetOption == ResetOption.Email &&
                    !provide().isPasskeyPromptSkipped
            )
        }
    }

    /**
     * Lists the binding delegate so the listener classes can read it through the fragment.
     */
    companion object {
        /** The fragment's delegated properties (its auto-cleared binding), as its click listeners read them. */
        @JvmField
        val propertyDelegates: Array<KProperty<Any>> = arrayOf(EnterOtpCodeFragment::binding)
    }
}
