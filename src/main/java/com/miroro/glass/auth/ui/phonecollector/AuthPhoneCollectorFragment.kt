/*
 * Collects or confirms a phone number and requests a one-time passcode for it. onViewCreated sets
 * the copy, the alert and the listeners, then calls setInputMode. If the navigation arguments
 * carried a number, setInputMode hides the input; otherwise it shows one of three phone fields.
 * onContinueClicked validates whichever field is visible, stores phoneNumber and dialCode, and
 * calls requestOtp, which sends them through getStartedViewModel together with the step-up email
 * identifier. phoneInputField picks the field from feature flags, so the field set up in
 * setInputMode is the one read on submit only while those flags keep their values;
 * onMelleRoStateChanged handles the outcome of the OTP request.
 */
package com.miroro.glass.auth.ui.phonecollector

import home.ScreenViewModel
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.analytics.info.AnalyticsInformation
import authcopy.AuthCopyApi
import app.auth.nav.AuthPhoneCollectorFragmentArgs
import app.auth.otp.GetStartedViewModel
import app.auth.otp.generateOtp
import authresources.AuthResources
import password.rules.AuthFlowConfigFactory
import password.rules.AuthFlowType
import app.auth3.LoginState
import app.auth3.Outcome
import app.ui2.HintAccessibilityDelegate
import app.ui2.PhoneNumberUtils2
import app.ui2.TextValidators
import app.ui2.AccessibilityHelpers
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.R
import com.miroro.glass.auth.databinding.PhoneCollectorGetStartedFragmentBinding
import com.miroro.glass.auth.domain.CountryCode
import com.miroro.glass.auth.domain.CountryInfoUtil
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.IdentityPhoneNumber
import com.miroro.glass.auth.domain.MaskedPhoneNumber
import com.miroro.glass.ui.shared.country.CountryPhone
import country.CountryPhoneBinder
import app.phone.format.PhoneInputState
import glass.platform.performance.PerformanceTracker
import lifecycle.LifecycleProperty
import living.design.widget.Alert
import living.design.widget.textfield.TextField
import app.module3.ApiRegistry as ServiceLocator
import app.auth.views.LoginIdInitializer
import auth.otpauth.OtpAuthResponse
import resultlistener.ResultListenerApi
import app.styledtext.SpanTextFactory
import app.styledtext.Spans
import app.styledtext.StringsHelper
import app.bottomsheet.PhoneNumberFormattingWatcher
import app.bottomsheet.BottomSheetUtils
import util.orFalse
import validation.input.TextInputLayoutValidator

class AuthPhoneCollectorFragment:PhoneCollectorBaseFragment(){

    /**
     * Navigation arguments for this screen. They supply phoneNumber, isFromSignIn and
     * isChangePassword, which choose the input mode, the copy and the flow source.
     */
    internal val stateViewModel: AuthPhoneCollectorFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView; the property is scoped to the view lifecycle handed to
     * LifecycleProperty, so binding reads belong to the time the view exists.
     */
    internal var binding: PhoneCollectorGetStartedFragmentBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    internal val getStartedViewModel : GetStartedViewModel by viewModels()
    /**
     * Built once, on first use, from the PHONE_NUMBER flow config. Only onContinueClicked reads
     * it, to validate the field returned by phoneInputField.
     */
    private val phoneValidator : TextInputLayoutValidator by lazy {
        AuthFlowConfigFactory.create(AuthFlowType.PHONE_NUMBER) }
    /**
     * Started in requestOtp just before generateOtp, and only when a step-up identifier exists.
     */
    internal val performanceTracker = PerformanceTracker.ConcurrentPerformanceTracker(false)
    /**
     * Starts as an empty string. onViewCreated replaces it with the value from the navigation
     * arguments, which may be null, and onContinueClicked replaces it with the typed text;
     * requestOtp sends null as an empty string.
     */
    var phoneNumber: String? = ""
    /**
     * Set from the country picker's phone prefix on a valid submit. requestOtp reads it only when
     * OTP autofill is enabled.
     */
    var dialCode: String? = ""
    /**
     * Used as the dial code when OTP autofill is off. In phone-collection mode it is seeded from
     * PhoneInputState, falling back to USA, and then follows the component's country callback.
     */
    var countryCode: CountryCode = CountryCode.USA


    override fun getFieldViews() = listOf<View>(binding.progressButton, binding.primaryButton, binding.secondaryButton)

    override fun getPage(): PageEnum = PageEnum.verificationCodePhone

    /**
     * Does nothing when getStepUpPhoneStatus() returns null; otherwise that value becomes the
     * email login identifier. For example, with autofill on and dialCode "1", countryCode is "1"
     * and getRegionCode receives 1. An empty or null code sends a null isoCountryCode, and a
     * non-numeric code passes null to getRegionCode.
     */
    private fun requestOtp() {
        getStepUpPhoneStatus()?.let {
            performanceTracker.start()
            // The region code comes from the same dial code that is sent.
            val code = if (isOtpAutofillEnabled()) dialCode else countryCode.dialCode

            getStartedViewModel.generateOtp(
                IdentityPhoneNumber(
                    phoneNumber = phoneNumber.orEmpty(),
                    countryCode = code,
                    isoCountryCode = if (code.isNullOrEmpty()) null else PhoneNumberUtils2.getRegionCode(
                        code.toIntOrNull()
                    )
                ),
                IdentityLoginIdentifier.EmailAddress(it),
                getStartedViewModel.getOtpOperation(getAuthStateToken(), isSessionTrusted()),
                AnalyticsInformation(
                    PageEnum.verificationCodePhone,
                    ContextEnum.account
                ),
                getFlowSource()
            )
        }
    }


    /**
     * Returns null while the country picker or the active phone field is visible, that is,
     * whenever the user is expected to type a number. Otherwise it builds the mask from the auth
     * state object's last four digits, country code and ISO code.
     */
    internal fun maskedPhoneNumber(): MaskedPhoneNumber? {
        return if (binding.countryPhoneField.isVisible || phoneInputField().isVisible) {
            null
        } else getAuthStateObject().let {
            MaskedPhoneNumber(
                it.loginPhoneLastFour,
                it.countryCode,
                it.isoCountryCode
            )
        }
    }

    override fun getAlert(): Alert = binding.alert

    /** Focus on the phone field runs the continue step again, as GetStartedRefreshAction does. */
    private fun refreshAction() = onContinueClicked()

    /**
     * The same string goes into the OTP request, the phone tracking pairs and the back and close
     * listeners.
     */
    internal fun getFlowSource() = if (stateViewModel.isFromSignIn) "signInWithEmailOTP" else "fyp"


    /**
     * Autofill takes priority over phone collection. With both flags on, the country picker's
     * inner field is returned; with neither, the plain inputField is returned.
     */
    internal fun phoneInputField(): TextField = when {
        isOtpAutofillEnabled() -> binding.countryPhoneField.phoneNumberField
        isPhoneCollectionEnabled() -> binding.loginIdComponent.emailOrPhoneTextField
        else -> binding.inputField
    }


    /**
     * Reports "known" only when the navigation arguments carried a non-blank number. It is sent
     * with tracking and with the back and close listeners.
     */
    internal val phoneKnownState: String get () = if (stateViewModel.phoneNumber.isNullOrBlank()) "unknown" else "known"



    /**
     * Called with true when a number is already known. In that case contentGroup is shown and the
     * active field is hidden, leaving the three field containers as they were. Otherwise exactly
     * one of countryPhoneField, loginIdComponent or inputField is made visible, following the same
     * flag order as phoneInputField.
     */
    internal fun setInputMode(asBottomSheet: Boolean) = with(binding) {
        contentGroup.isVisible = asBottomSheet
        if (asBottomSheet) phoneInputField().isVisible = false
        else {
            phoneInputField().isVisible = true
            if (isOtpAutofillEnabled()) {
                val countriesAvailable = CountryInfoUtil.loadCountryInfos()
                val defaultCountry = CountryInfoUtil.getDefaultCountryInfo()

                countryPhoneField.isVisible = true
                inputField.isVisible = false
                loginIdComponent.isVisible = false
                // At this point phoneInputField() is the country picker's own inner field, so the
                // picker is seeded with whatever text that field already holds.
                countryPhoneField.countryPhone = CountryPhone(defaultCountry, getFieldText(phoneInputField()))

                CountryPhoneBinder.bindPhoneWrapper(
                    countryPhoneField, this@AuthPhoneCollectorFragment, countriesAvailable
                )
            }else if(isPhoneCollectionEnabled()) {
                inputField.isVisible = false
                countryPhoneField.isVisible = false
                loginIdComponent.isVisible = true
                LoginIdInitializer.setupLoginIdInput(loginIdComponent)
                countryCode = ServiceLocator.get(PhoneInputState::class.java).getCountryCode() ?: CountryCode.USA
                binding.loginIdComponent.onCountryCodeChange = { selected -> countryCode = selected }
            }else{
                inputField.isVisible = true
                countryPhoneField.isVisible = false
                loginIdComponent.isVisible = false
            }
            // Shows the active field again after the branch above has set the visibility of the
            // containers.
            phoneInputField().isVisible = true
        }
        titleText.isVisible = true
        progressButton.text = StringsHelper.getString(R.string.auth_get_otp)
    }

    /**
     * Only a Success whose result is an OtpAuthResponse advances the flow; other success results
     * are ignored. Cancelled dismisses the sheet and cancels the job. Error only cancels the job
     * and leaves the screen as it is.
     */
    override fun onMelleRoStateChanged(state: Outcome) {
        when (state) {
            is Outcome.Success -> {
                when (state.result) {
                    is OtpAuthResponse<*> -> {
                        // The view model moves on before the bottom sheet closes. Tracking runs
                        // only while an activity is attached, and the job is cancelled last.
                        getStartedViewModel.goToNext()
                        dismissBottomSheet()

                        announceAndLog(StringsHelper.getString(R.string.auth_checking_otp_prompt))
                        activity?.let {
                            getStartedViewModel.phoneNumberTrack(it.supportFragmentManager,
                                PhoneCollectorBaseFragment.buildTrackingPairs(phoneKnownState, getFlowSource()).toMutableList()
                            )
                        }

                        cancelPhoneJob()
                    }

                }
            }

            is Outcome.Cancelled -> {
                dismissBottomSheet()
                cancelPhoneJob()
            }

            is Outcome.Error -> {
                cancelPhoneJob()
            }

            else -> {}
        }
    }

    /**
     * Clears earlier errors and hides the keyboard first. When no field container is visible (a
     * known number), the number from the navigation arguments is sent as is. When a container is
     * visible, a valid field stores its text and dialCode and requests the OTP; an invalid field
     * shows an error and moves accessibility focus to it.
     */
    internal fun onContinueClicked() {
        showErrorFields(null)

        hideKeyboard()

        with(binding) {
            if (inputField.isVisible || loginIdComponent.isVisible|| countryPhoneField.isVisible) {
                if (phoneValidator.validate(phoneInputField())) {
                   val phoneNumber = getFieldText(phoneInputField())
                this@AuthPhoneCollectorFragment.phoneNumber = phoneNumber
                // Read from the country picker even when autofill is off. requestOtp ignores it in
                // that case.
                val dialCode = binding.countryPhoneField.countryInfo?.phonePrefix
                this@AuthPhoneCollectorFragment.dialCode = dialCode
                requestOtp()
                }
            else {
                if (isOtpAutofillEnabled()){
                    val number = TextValidators.stripSymbols(getFieldText(phoneInputField()))
                   // An empty abbreviation is used when no country is chosen, and it is passed on
                   // to isValidNumber and getPhoneLength.
                   val countryCode = binding.countryPhoneField.countryPhone.countryInfo?.abbreviation ?: ""
                    // A non-empty number that is invalid for the country shows the length message,
                    // using getPhoneLength for that country. An empty number, or one valid for the
                    // country, clears the wrapper error; the inner field's error is cleared in
                    // both cases.
                    if (!TextUtils.isEmpty(number) && !PhoneNumberUtils2.isValidNumber(number, countryCode)) {
                        (binding.countryPhoneField).error = StringsHelper.getFormatted(
                            R.string.auth_inline_error_phone_length_formatter,
                            "phoneLength" to PhoneNumberUtils2.getPhoneLength(countryCode)
                        )

                    } else (binding.countryPhoneField).error = null

                binding.countryPhoneField.phoneNumberField.error = null
                }else {
                    phoneInputField().setError(StringsHelper.getString(R.string.auth_inline_error_phone))
                }
                val hint = StringsHelper.getString(R.string.auth_accessibility_hint_editable_error)
                val errorRes = StringsHelper.getString(R.string.auth_inline_error_phone)
                // Gives the field a delegate built from the edit-error hint and the error text,
                // then moves focus to it after a delay.
                phoneInputField().editText.accessibilityDelegate =
                    HintAccessibilityDelegate(hint, errorRes)
                AccessibilityHelpers.focusDelayed(phoneInputField().editText)
            }
            } else {
                requestOtp()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the root itself. Navigation is hidden
        // through BottomSheetUtils before the view is returned.
        binding = PhoneCollectorGetStartedFragmentBinding.inflate(inflater, container, false)
        BottomSheetUtils.setNavVisible(this, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        AccessibilityHelpers.focusDelayed(phoneInputField())
    }

    override fun onResume() {
        super.onResume()
        // Focus is moved to the phone field on resume only in the email flow.
        if (getStartedViewModel.isEmailFlow) AccessibilityHelpers.focusDelayed(phoneInputField())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        errorSource = "phoneCollector"
        // Hidden here; setInputMode, called below, decides whether it is shown.
        phoneInputField().isVisible = false
        binding.headlineText.text = ServiceLocator.get(AuthCopyApi::class.java).phoneCollectorTitle()
        binding.subtitleText.text = ServiceLocator.get(AuthCopyApi::class.java).phoneCollectorSubtitle()

        phoneNumber = stateViewModel.phoneNumber

        binding.primaryButton.setOnClickListener {
            onContinueClicked()
        }
        setActionLinkText(binding.titleText, R.string.auth_phone_collector_fragment_action_link_text, StringsHelper.getString(R.string.auth_base_fragment_enter_manually_option))
        binding.secondaryButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.progressButton.setOnClickListener {
            onContinueClicked()
        }
        // Each focus on the phone field runs onContinueClicked again through refreshAction.
        AccessibilityHelpers.setOnFocusListener(phoneInputField()) { refreshAction() }
        AccessibilityHelpers.addTextWatcher(phoneInputField(), PhoneNumberFormattingWatcher())
        // Caps the editable text at 14 characters, whatever the formatting watcher adds.
        phoneInputField().editText.filters = arrayOf(InputFilter.LengthFilter(14))
        binding.alert.visibility = View.VISIBLE
        binding.alert.alertType = Alert.AlertType.ALERT_SUCCESS
        // Sign-in is checked before change-password, and each uses fixed text. Otherwise the
        // greeting requires the screen's current item to be LoginState.LoggedIn, because of the
        // cast, and uses an empty name when firstName is null.
        binding.alert.text =
            if (stateViewModel.isFromSignIn) StringsHelper.getString(R.string.auth_phone_collector_fragment_text)
            else if(stateViewModel.isChangePassword) StringsHelper.getString(R.string.auth_change_password_success)
            else StringsHelper.getFormatted(
                R.string.auth_alert_signup_email,
                "userName" to ((ServiceLocator.require(ScreenViewModel::class.java).currentItem as LoginState.LoggedIn).firstName ?: "")
            )

        with(binding) {
            // setInputMode, called next, replaces this text with auth_get_otp.
            progressButton.text = StringsHelper.getString(R.string.auth_resend_otp)

            // Bottom-sheet mode is used when a number came in, and input mode when it did not.
            setInputMode(!phoneNumber.isNullOrBlank())

            // Set phone last 4 digits text
            val maskedPhoneNumber = maskedPhoneNumber()
            // The formatted branch needs a masked number with a non-empty ISO code. Otherwise,
            // including the null case while a field is visible, the last four characters of
            // phoneNumber are shown.
            if (maskedPhoneNumber?.let { !TextUtils.isEmpty(it.isoCountryCode) }.orFalse()) {
                lastFourText.text = Spans.format(
                    R.string.auth_phone_last_four_text,
                    SpanTextFactory.create(
                        "key",
                        PhoneNumberUtils2.formatNumber(
                            rawPhoneNumber = maskedPhoneNumber?.loginPhoneLastFour.orEmpty(),
                            isoCountryCode = maskedPhoneNumber?.isoCountryCode.orEmpty(),
                            hasCountryCode = maskedPhoneNumber?.let { !TextUtils.isEmpty(it.isoCountryCode) }.orFalse()
                        )
                    )
                )
            } else {
                lastFourText.text = Spans.format(
                    AuthResources.getInstance().phoneLastFourTextRes(),
                    SpanTextFactory.create("lastFourDigits", TextValidators.lastFourCharacters(phoneNumber))
                )
            }
        }
        // On sign-in, the title and subtitle set from AuthCopyApi above are replaced.
        if (stateViewModel.isFromSignIn) {
            with(binding) {
                headlineText.text = StringsHelper.getString(R.string.auth_phone_collector_subtitle_text)
                subtitleText.text = StringsHelper.getString(R.string.auth_email_primary_phone_subtitle)
            }
        }
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        getStartedViewModel.result.observe(viewLifecycleOwner, ::onGenerateOtp)
        getStartedViewModel.state.observe(
            viewLifecycleOwner, ::navigate
        )
        // Each result delivered to this listener sends the OTP request again with the stored
        // number.
        ServiceLocator.require(ResultListenerApi::class.java).registerListener(this) { requestOtp() }

        setupBackAndCloseListeners(getFlowSource(), phoneKnownState)
    }
}
