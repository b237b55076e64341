/*
 * Runs the sign-in step where a known account holder, identified by the email in the navigation
 * arguments, picks a password, an emailed code or a texted code. onCreate sets up the navigator.
 * onCreateView inflates the binding and works out the starting option, which loginViewModel sends
 * back through authPreferenceLiveData. onViewCreated then registers the observers, styles the icon
 * and texts, attaches the click listeners and may sign in at once. Each option change goes through
 * setSelectedOption, which keeps the radios, labels and fields in step, and the show*Option
 * methods also save the choice off the main thread.
 */
package com.miroro.glass.auth.ui.signIn

import kotlin.reflect.KProperty
import app.auth.util.AuthFailureMapper
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.auth2.AuthComponent
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.R
import com.miroro.glass.auth.databinding.AuthFragmentEnterOtpPasswordBinding
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.domain.AuthPreference
import app.di.service.ServiceLocatorKt.provide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.LifecycleProperty
import living.design.widget.Alert
import living.design.widget.textfield.TextField
import auth.stepup.StepUpLayoutState
import auth.mapper.ResetOptionsResponse
import auth.mapper.UserIdentity
import app.navigation5.OtpNavigator
import app.navigation5.OtpNavigatorImpl
import app.auth.otp2.AuthPreferenceCodes
import app.auth.otp2.BannerClickListener
import app.auth.otp2.CalloutClickListener
import app.auth.otp2.ConfirmAlertClickListener
import app.auth.otp2.EnterOtpFragmentLaunchOnClick
import app.auth.otp2.EnterOtpFragmentOnClick
import app.auth.otp2.EnterOtpFragmentSignInOnClick
import app.auth.otp2.EnterOtpPasswordBackListener
import app.auth.otp2.EnterOtpPasswordFragmentArgs
import app.auth.otp2.EnterOtpPasswordNextListener
import app.auth.otp2.OtpPasswordBindingLambda
import app.auth.otp2.AuthPreferenceHandler
import app.auth.otp2.SendCodeResultHandler
import app.auth.otp2.EnterOtpPasswordRetryListener
import app.auth.otp2.CredentialErrorHandler
import app.auth.otp2.PasskeyInitHandler
import androidx.credentials.exceptions.GetCredentialException
import app.analytics.events.AnalyticsTracker
import app.analytics.events.OverlayViewEvent
import app.result.Result2
import com.miroro.analytics.schema.ContextEnum
import com.miroro.glass.auth.ui.AuthBaseFragment
import app.auth.otp2.EnterOtpPasswordSubmitListener
import app.auth.otp2.TextViewAccessibility
import analytics.pageview.PageTracker
import app.auth.listeners.PasskeyActions
import app.sources.SellerDataSource
import app.module3.ApiRegistry
import app.module3.ApiRegistry.getApi
import app.module3.ApiRegistry.requireApi
import services.requireApi
import app.styledtext.getFormatted
import app.styledtext.getString as getLocalized
import viewutil.getThemeColor
import app.bottomsheet.setToolbarTitle
import app.ui.setFieldText

@Deprecated(message = "can be removed after new component adoption")
class EnterOtpPasswordFragment : LoginBaseFragment() {

    /**
     * The binding is kept by a LifecycleProperty tied to the view's lifecycle, not the fragment's
     * own. It is set in onCreateView, so every member that reads binding, including
     * getVerificationMethod and getFieldViews, assumes the view currently exists.
     */
    private val viewLifecycleDelegate = LifecycleProperty<AuthFragmentEnterOtpPasswordBinding> { viewLifecycleOwner.lifecycle }
    internal var binding by viewLifecycleDelegate

    companion object {
        /** The fragment's delegated properties (its view binding), as its Java click listeners read them. */
        @JvmField
        val bindingDelegates: Array<KProperty<Any>> = arrayOf(EnterOtpPasswordFragment::binding)
    }

    /**
     * Despite its name, this holds the navigation arguments, read lazily through navArgs: email,
     * phoneLastFour, authPreference, canUseEmailOTP, canUsePhoneOTP, errorMessage and submitValue.
     */
    val viewModel: EnterOtpPasswordFragmentArgs by navArgs()

    /**
     * Assigned in onCreate only when it is still unset, so an instance placed here before onCreate
     * runs is kept.
     */
    lateinit var otpPresenter: OtpNavigator

    override fun getPage(): PageEnum {
        return PageEnum.otpPassword
    }

    override fun getCountryCode(): String {
        return ""
    }

    override fun getRegionCode(): String {
        return ""
    }

    /**
     * The login id is always the email from the arguments; no phone identifier is used on this
     * screen.
     */
    override fun getUserLoginId(): String {
        return viewModel.email
    }

    /**
     * A reset is handled by requesting a fresh code, which takes the same path as sendOtp.
     */
    override fun onLoginReset() {
        sendOtp()
    }

    override fun getAlert(): Alert {
        return binding.alert
    }

    /**
     * These are the views this form hands to the base class as its fields: the password field,
     * both buttons and the alert.
     */
    override fun getFieldViews(): List<View> {
        return listOf(binding.passwordField, binding.signInButton, binding.fallbackButton, binding.alert)
    }

    /**
     * Returns the text typed into the password field. This value is passed as the second argument
     * of signInUser, including the automatic sign-in at the end of onViewCreated.
     */
    override fun getAuthType(): String {
        return getFieldText(binding.passwordField)
    }

    override fun getThirdField(): TextField {
        return binding.passwordField
    }

    @Deprecated("Use handleSignInUserFailure", ReplaceWith("handleSignInUserFailure()"))
    override fun handleAuthFailure(failure: AuthFailure) {
        // The failure is always recorded and the localized alert is always shown. Guest sessions
        // also close the performance flow and send a detailed error event. Any other session sends
        // only the flow event tagged "authError".
        trackSignInFailure(failure)
        if (isGuestSession()) {
            trackFlow(performanceTracker, "SignInMutation", failure)
        }
        val errorMessage = getLocalized(R.string.auth_fullscreen_otp_password_error)
        showAlert(errorMessage)
        if (isGuestSession()) {
            // The dimensions are read at the moment of failure, so verificationMethod reflects
            // whichever radio is checked then.
            trackErrorEvent(
                error = failure,
                event = errorMessage,
                name = AuthFailureMapper.toErrorKey(failure),
                gqlOperationName = "SignInMutation",
                dimensionPairs = mutableListOf(
                    "flowType" to flowType,
                    "signInOption" to getSignInOption(),
                    "verificationMethod" to getVerificationMethod()
                )
            )
        } else {
            trackFlowEvent(errorMessage, "authError")
        }
    }

    @Deprecated("Use handleGetResetOptionsV2Success", ReplaceWith("handleGetResetOptionsV2Success()"))
    override fun handleResetOptionsSuccess(resetOptions: ResetOptionsResponse) {
        // The base handling runs first, and only then does the screen move to code sign-in with
        // the email and the current sign-in option.
        super.handleResetOptionsSuccess(resetOptions)
        otpPresenter.navigateToOtpSignIn(viewModel.email, getSignInOption(), false)
    }

    @Deprecated("Use handleSignInUserSuccess", ReplaceWith("handleSignInUserFailure()"))
    override fun handleSignInUserSuccess2(userIdentity: UserIdentity) {
        // Guest sessions report the operation name and the flow dimensions and finish the
        // performance flow. Other sessions report only the page and status and record the signIn
        // timing. The base success handling runs after either branch.
        if (isGuestSession()) {
            trackAnalyticsEvent(
                "signInAuth",
                arrayListOf(
                    "gqlOperationName" to "SignInMutation",
                    "pageName" to PageEnum.otpPassword.name,
                    "status" to "success",
                    "flowType" to flowType,
                    "signInOption" to getSignInOption(),
                    "verificationMethod" to getVerificationMethod()
                )
            )
            trackFlow(performanceTracker, "SignInMutation")
        } else {
            trackAnalyticsEvent(
                "signInAuth",
                arrayListOf(
                    "pageName" to PageEnum.otpPassword.name,
                    "status" to "success"
                )
            )
            trackPerformance(performanceTracker, "Authentication.signIn")
        }
        super.handleSignInUserSuccess2(userIdentity)
    }

    /**
     * Both branches lead to navigateToOtpSignIn. When the reset-options query is enabled, the jump
     * is deferred: the tracker starts, the reset options are requested, and
     * handleResetOptionsSuccess navigates once they arrive.
     */
    fun sendOtp() {
        if (provide().isResetOptionsQueryEnabled()) {
            performanceTracker.start()
            loginViewModel.getResetOptions(viewModel.email)
        } else {
            otpPresenter.navigateToOtpSignIn(viewModel.email, getSignInOption(), false)
        }
    }

    /**
     * flowSubType is fixed to "signIn". For example, when phone and email codes are both allowed,
     * signInOption is "password_email_phone".
     */
    fun buildAnalyticsPairs(): Array<Pair<String, Any>> {
        return arrayOf<Pair<String, Any>>("flowType" to flowType, "flowSubType" to "signIn", "signInOption" to getSignInOption())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "initialize" phase starts here, before any view exists.
        pageAnalytics.startPhases("initialize")
        if (!::otpPresenter.isInitialized) {
            // The navigator is given this fragment.
            otpPresenter = OtpNavigatorImpl(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        AuthFragmentEnterOtpPasswordBinding.inflate(inflater, container, false).apply {
            binding = this
            // The phone group and email group are shown only when their option is usable. These
            // are the same checks used later for the sign-in option string and for
            // isEmailOtpAllowed.
            val showPhonePreference = isPhoneOtpAvailable()
            phoneGroup.isVisible = showPhonePreference
            emailGroup.isVisible = isEmailOtpAllowed()
            // A requested option falls back to PASSWORD when it cannot be offered. For example,
            // MOBILE_OTP with an empty phoneLastFour becomes PASSWORD, and EMAIL_OTP with the
            // email switch off also becomes PASSWORD.
            val authPreference = if (viewModel.authPreference == AuthPreference.MOBILE_OTP && showPhonePreference) {
                AuthPreference.MOBILE_OTP
            } else if (viewModel.authPreference == AuthPreference.EMAIL_OTP && isEmailOtpAllowed() && is2AuthEnabledForEmailOtp) {
                AuthPreference.EMAIL_OTP
            } else {
                AuthPreference.PASSWORD
            }
            // The result is not applied here. It reaches AuthPreferenceHandler through
            // authPreferenceLiveData once onViewCreated registers its observer, and LiveData hands
            // the latest value to a newly active observer.
            loginViewModel.resolvePreference(authPreference, provide().isSavedPreferenceEnabled())
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every observer below is bound to viewLifecycleOwner, so each one stops when the view is
        // destroyed while the view models live on.
        requireApi<AuthComponent>().onAuthScreenCreated()
        loginViewModel.otp.observe(viewLifecycleOwner, ::onResetCodeSent)
        loginViewModel.authPreferenceLiveData.observe(viewLifecycleOwner, ::onAuthPreference)
        passkeyViewModel.passkeyInitData.observe(viewLifecycleOwner, ::onPasskeyInitData)
        passkeyViewModel.passkeySignInFailure.observe(viewLifecycleOwner, ::onPasskeySignInFailure)
        passkeyViewModel.passkeyPromptAnalytics.observe(viewLifecycleOwner, ::onPasskeyPromptAnalytics)
        getApi(PageTracker::class.java).bindFragmentEvents(this, OtpPasswordBindingLambda(this))
        // An error message passed in the arguments is shown in the alert under the key
        // "user_auth_fail" as soon as the view is ready.
        viewModel.errorMessage?.let { showAlert(errorKey = "user_auth_fail", message = it) }
        // setup lockup
        requireApi(StepUpLayoutState::class.java).iconRes?.let { iconRes ->
            binding.iconView.setImageResource(iconRes)
        }
        // The icon is tinted with the theme colour that styleRes resolves to. SRC_ATOP keeps the
        // icon's own transparent areas.
        requireApi(StepUpLayoutState::class.java).styleRes?.let { styleRes ->
            binding.iconView.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    requireContext().getThemeColor(styleRes),
                    BlendModeCompat.SRC_ATOP
                )
        }
        // textSizeRes is used as a whole-number multiplier, not as a resource id. For example, a
        // 24 px lockup_size with a multiplier of 2 gives a 48 px icon width.
        requireApi(StepUpLayoutState::class.java).textSizeRes?.let { textSizeRes ->
            val layoutParams = binding.iconView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = resources.getDimensionPixelSize(R.dimen.lockup_size) * textSizeRes
            binding.iconView.layoutParams = layoutParams
        }
        // The top margin is the page header margin plus the dimension that widthRes resolves to.
        // For example, 16 px plus 8 px gives 24 px. The side and bottom margins are kept as they
        // are.
        requireApi(StepUpLayoutState::class.java).widthRes?.let { widthRes ->
            val layoutParams = binding.iconView.layoutParams as ConstraintLayout.LayoutParams
            val width = resources.getDimensionPixelSize(widthRes)
            val toolbarTopMargin = resources.getDimensionPixelSize(R.dimen.auth_page_header_margin) + width
            layoutParams.setMargins(
                layoutParams.leftMargin,
                toolbarTopMargin,
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )
            binding.iconView.layoutParams = layoutParams
        }
        binding.identifierText.text = viewModel.email
        binding.headerText.text = getLocalized(R.string.auth_fullscreen_otp_password_header)
        binding.submitButton.contentDescription = getLocalized(R.string.auth_fullscreen_otp_password_submit_button_text)
        binding.subtitleText.text = getLocalized(R.string.auth_fullscreen_otp_password_subtitle)
        // When phoneLastFour is null, the phone label is formatted with an empty string instead.
        val phoneLastFour = viewModel.phoneLastFour ?: ""
        val phoneContainerText = getFormatted(R.string.auth_fullscreen_otp_password_phone_radio_label, "lastFourDigits" to phoneLastFour)
        binding.phoneLabel.text = phoneContainerText
        binding.phoneLabel.setTypeface(binding.phoneLabel.typeface, Typeface.BOLD)
        // Each radio's spoken description combines its option text with two codes from
        // AuthPreferenceCodes. All three radios use the same getSignInOption value, so their
        // descriptions stay consistent.
        binding.phoneRadio.contentDescription = getFormatted(
            R.string.auth_fullscreen_optionselection_description,
            "optionText" to phoneContainerText,
            "current" to AuthPreferenceCodes.preferenceCodeFor(AuthPreference.MOBILE_OTP, getSignInOption()),
            "total" to AuthPreferenceCodes.codeForPreferenceKey(getSignInOption())
        )
        setActionLinkText(binding.phoneActionLink, R.string.auth_fullscreen_otp_password_link,  getLocalized(R.string.auth_fullscreen_forgot_phone_number))
        // The email label is the localized prefix and the email joined by a single space.
        val emailContainerText = "${getLocalized(R.string.auth_fullscreen_otp_email_radio_password_label)} ${viewModel.email}"
        binding.emailRadio.contentDescription = getFormatted(
            R.string.auth_fullscreen_optionselection_description,
            "optionText" to emailContainerText,
            "current" to AuthPreferenceCodes.preferenceCodeFor(AuthPreference.EMAIL_OTP, getSignInOption()),
            "total" to AuthPreferenceCodes.codeForPreferenceKey(getSignInOption())
        )
        binding.identifierSummaryText.text = viewModel.email
        binding.passwordRadio.contentDescription = getFormatted(
            R.string.auth_fullscreen_optionselection_description,
            "optionText" to getLocalized(R.string.auth_fullscreen_otp_password_radio_label),
            "current" to AuthPreferenceCodes.preferenceCodeFor(AuthPreference.PASSWORD, getSignInOption()),
            "total" to AuthPreferenceCodes.codeForPreferenceKey(getSignInOption())
        )
        // The heading accessibility treatment is applied only on API 28 (P) and later; on older
        // versions the heading is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TextViewAccessibility.applyHeadingAccessibility(binding.headingText)
        }

        // Each listener receives this fragment and acts on it, reading the binding through
        // bindingDelegates where needed.
        binding.signInButton.setOnClickListener(EnterOtpFragmentSignInOnClick(this))
        binding.submitButton.setOnClickListener(EnterOtpPasswordSubmitListener(this))
        binding.phoneRadio.setOnClickListener(EnterOtpPasswordRetryListener(this))
        binding.phoneLabel.setOnClickListener(ConfirmAlertClickListener(this, 0))
        binding.passwordRadio.setOnClickListener(EnterOtpPasswordNextListener(this))
        binding.passwordLabel.setOnClickListener(BannerClickListener(this, 0))
        binding.emailRadio.setOnClickListener(CalloutClickListener(this, 0))
        binding.emailLabel.setOnClickListener(EnterOtpPasswordBackListener(this))
        binding.fallbackButton.setOnClickListener(EnterOtpFragmentOnClick(this))

        // In the new flow the toolbar title is cleared and the top group is shown. Setting
        // topToBottom to -1, which is ConstraintLayout's unset value, removes the header's top
        // anchor. The content's top margin is set to zero only when its params carry margins.
        if (isNewFlowEnabled()) {
            setToolbarTitle("")
            binding.topGroup.visibility = View.VISIBLE
            val header = binding.headerText
            val layoutParams = header.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToBottom = -1
            header.layoutParams = layoutParams
            val contentContainer = binding.contentContainer
            val contentParams = contentContainer.layoutParams as ViewGroup.LayoutParams
            (contentParams as? ViewGroup.MarginLayoutParams)?.let { clp ->
                clp.setMargins(clp.leftMargin, 0, clp.rightMargin, clp.bottomMargin)
            }
            contentContainer.layoutParams = contentParams
        }

        // The passkey entry is shown only when passkeys are enabled, but its click listener is
        // attached in every case.
        binding.passkeySignInView.isVisible = requireApi(PasskeyActions::class.java).isEnabled
        binding.passkeySignInView.binding.button.setOnClickListener(EnterOtpFragmentLaunchOnClick(this))

        observeFlow()

        // A non-empty submitValue from the arguments fills the password field and signs in at
        // once. oneTapTrackingEnabled is set first so the result handlers can tell this from a manual tap.
        // A null or empty value leaves the screen waiting for input.
        viewModel.submitValue?.takeIf { it.isNotEmpty() }?.let { value ->
            binding.passwordField.setFieldText(value)
            oneTapTrackingEnabled = true
            loginViewModel.signInUser(viewModel.email, getAuthType())
        }
    }

    /**
     * A radio is checked only when its flag is the only one set. With no flags set, no radio is
     * checked, yet the email label turns bold and the button shows the code text. With both
     * showPassword and showPhone set, no radio is checked either, while the password label turns
     * bold.
     */
    fun setSelectedOption(showPassword: Boolean = false, showPhone: Boolean = false, showEmail: Boolean = false) {
        binding.passwordRadio.isChecked = showPassword && !showPhone && !showEmail
        binding.phoneRadio.isChecked = !showPassword && showPhone && !showEmail
        binding.emailRadio.isChecked = !showPassword && !showPhone && showEmail
        binding.signInButton.setText(if (showPassword) R.string.auth_fullscreen_otp_password_sign_in_password_button else R.string.auth_fullscreen_otp_password_sign_in_otp_button)
        val labelView = when {
            showPassword -> binding.passwordLabel
            showPhone -> binding.phoneLabel
            else -> binding.emailLabel
        }
        // The chosen label is made bold. The when block below then resets the other two labels to
        // a plain NORMAL typeface built from their current one.
        labelView.setTypeface(labelView.typeface, Typeface.BOLD)
        when {
            showPassword -> {
                binding.phoneLabel.setTypeface(
                    Typeface.create(binding.phoneLabel.typeface, Typeface.NORMAL),
                    Typeface.NORMAL
                )
                binding.emailLabel.setTypeface(
                    Typeface.create(binding.emailLabel.typeface, Typeface.NORMAL),
                    Typeface.NORMAL
                )
            }
            showPhone -> {
                binding.passwordLabel.setTypeface(
                    Typeface.create(binding.passwordLabel.typeface, Typeface.NORMAL),
                    Typeface.NORMAL
                )
                binding.emailLabel.setTypeface(
                    Typeface.create(binding.emailLabel.typeface, Typeface.NORMAL),
                    Typeface.NORMAL
                )
            }
            else -> {
                binding.passwordLabel.setTypeface(
                    Typeface.create(binding.passwordLabel.typeface, Typeface.NORMAL),
                    Typeface.NORMAL
                )
                binding.phoneLabel.setTypeface(
                    Typeface.create(binding.phoneLabel.typeface, Typeface.NORMAL),
                    Typeface.NORMAL
                )
            }
        }
        // The password field and the fallback button appear only for the password option.
        binding.passwordField.isVisible = showPassword
        binding.fallbackButton.isVisible = showPassword
        // The phone hint and link are updated only when a phone code is available; otherwise their
        // visibility is left unchanged.
        if (isPhoneOtpAvailable()) {
            binding.phoneInfoText.isVisible = !showPassword && !showEmail
            binding.phoneActionLink.isVisible = !showPassword && !showEmail
        }
    }

    /** The states of the request for a one-time code. */
    private fun onResetCodeSent(state: Result2<*>) = SendCodeResultHandler(this)(state)

    /** The sign-in way (password, email or phone code) that the screen starts with. */
    private fun onAuthPreference(preference: AuthPreference) = AuthPreferenceHandler(this)(preference)

    /** The states of the passkey challenge: a challenge starts the passkey sign-in. */
    private fun onPasskeyInitData(state: Result2<*>) = PasskeyInitHandler(this)(state)

    /** The credential manager gave no passkey answer; the form stays as it is. */
    private fun onPasskeySignInFailure(exception: GetCredentialException) = CredentialErrorHandler(this)(exception)

    /** Reports the passkey prompt's overlay each time it is about to show, as the password screen does. */
    private fun onPasskeyPromptAnalytics(show: Boolean) {
        if (show) {
            // AuthBaseFragment.flowType is read from the base class companion rather than from
            // this instance.
            ApiRegistry.getPlatformApi(AnalyticsTracker::class.java).track(
                OverlayViewEvent(
                    "fidoSignIn",
                    ContextEnum.account,
                    PageEnum.otpPassword,
                    "verificationMethod" to "fidoPasskey",
                    "flowType" to AuthBaseFragment.flowType,
                    "flowSubType" to "signIn",
                    "signInOption" to getSignInOption()
                )
            )
        }
    }

    /**
     * The result names the options on offer, and the password is always among them. Phone plus
     * email gives "password_email_phone", phone alone gives "password_phone", email alone gives
     * "password_email", and when neither is allowed the result is empty.
     */
    fun getSignInOption(): String {
        return if (isPhoneOtpAvailable()) {
            if (isEmailOtpAllowed()) "password_email_phone" else "password_phone"
        } else if (isEmailOtpAllowed()) {
            "password_email"
        } else {
            ""
        }
    }

    /**
     * The value comes from the live radio state. It falls back to "password" whenever neither code
     * radio is checked, including the state where no radio is checked at all.
     */
    fun getVerificationMethod(): String {
        return if (binding.phoneRadio.isChecked) {
            "phone"
        } else if (binding.emailRadio.isChecked) {
            "email"
        } else {
            "password"
        }
    }

    /** The email 2FA switch: sign-in codes by email are offered at all. */
    private val is2AuthEnabledForEmailOtp: Boolean
        get() = provide().isEmailOtpEnabled()

    /** The phone 2FA switch: sign-in codes by text message are offered at all. */
    private val is2AuthEnabledForPhoneOtp: Boolean
        get() = provide().isPhoneOtpEnabled()

    /** The phone feature flag is off: the app offers no phone features. */
    private val isPhoneFeatureFlagDisabled: Boolean
        get() = !provide().isPhoneEnabled()

    /**
     * Email codes require the email switch and the canUseEmailOTP argument. Beyond that, either
     * phone codes must be available with the phone switch on, or phone codes must be unavailable
     * with the whole phone feature off. For example, when no phone is on file but the phone
     * feature is on, email codes are not offered.
     */
    fun isEmailOtpAllowed() =
        is2AuthEnabledForEmailOtp && viewModel.canUseEmailOTP && ((isPhoneOtpAvailable() && is2AuthEnabledForPhoneOtp) ||
                (!isPhoneOtpAvailable() && isPhoneFeatureFlagDisabled))

    fun isPhoneOtpAvailable(): Boolean {
        // Both a non-empty phoneLastFour and the canUsePhoneOTP argument are needed; a null or
        // empty last four alone hides the phone option.
        return !TextUtils.isEmpty(viewModel.phoneLastFour) && viewModel.canUsePhoneOTP
    }

    /**
     * The screen switches to the email option at once. The preference is then saved on the IO
     * dispatcher in getScope() without being awaited, so the save may finish after later taps. The
     * phone and password variants below follow the same order.
     */
    fun showEmailOption() {
        setSelectedOption(showEmail = true)
        getScope().launch(Dispatchers.IO) {
            requireApi(SellerDataSource::class.java).persistPreference(AuthPreference.EMAIL_OTP)
        }
    }

    fun showPhoneOption() {
        setSelectedOption(showPhone = true)
        getScope().launch(Dispatchers.IO) {
            requireApi(SellerDataSource::class.java).persistPreference(AuthPreference.MOBILE_OTP)
        }
    }

    fun showPasswordOption() {
        setSelectedOption(showPassword = true)
        getScope().launch(Dispatchers.IO) {
            requireApi(SellerDataSource::class.java).persistPreference(AuthPreference.PASSWORD)
        }
    }
}
