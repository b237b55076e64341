/*
 * Shows a phone-collection and verification screen that confirms or collects a phone number and
 * asks the view model for a one-time code. onViewCreated reads the fragment arguments, sets the
 * texts, picks one of three phone inputs through configureContent, wires the buttons, and observes
 * the view model and a back-stack flag. onContinueClicked validates the visible input and stores
 * phoneNumber and dialCode. generateOtp then builds the phone identity and starts the request.
 * onGenerateOtp reacts to the outcome by navigating to the enter-phone step, publishing a
 * signed-in state, or cancelling the phone job. The binding exists only during the view lifecycle,
 * and referrer, phoneNumber, dialCode and selectedCountryCode carry state between these steps.
 */
package com.miroro.glass.auth.ui.phonecollector

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics.info.AnalyticsInformation
import app.auth.nav.ActionGetStartedToEnterPhone
import app.auth.nav.GetStartedFragmentBinder
import app.auth.nav.GetStartedNavClick
import app.auth.nav.GetStartedRefreshAction
import app.auth.nav.GetStartedRefreshClick
import app.auth.nav.GetStartedRequestChangeClick
import app.auth.nav.PhoneCollectorState
import app.auth.otp.GetStartedViewModel
import app.auth.otp.generateOtp
import app.auth.views.LoginIdInitializer
import app.auth2.AuthModuleProvider
import app.auth3.AuthState
import app.bottomsheet.PhoneNumberFormattingWatcher
import app.module3.ApiRegistry
import app.phone.format.PhoneInputState
import app.styledtext.SpanTextFactory
import app.styledtext.Spans
import app.styledtext.StringsHelper
import app.ui2.AccessibilityHelpers
import app.ui2.PhoneNumberUtils2
import app.ui2.TextValidators
import auth.otpauth.OtpAuthResponse
import password.rules.AuthFlowConfigFactory
import password.rules.AuthFlowType
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.R.string as Strings
import com.miroro.glass.auth.databinding.PhoneCollectorGetStartedFragmentBinding
import com.miroro.glass.auth.domain.CountryCode
import com.miroro.glass.auth.domain.CountryInfoUtil
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.IdentityPhoneNumber
import com.miroro.glass.auth.domain.MaskedPhoneNumber
import com.miroro.glass.ui.shared.country.CountryPhone
import country.CountryPhoneBinder
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import app.auth3.Outcome as AsyncOperation
import glass.platform.performance.PerformanceTracker
import glass.platform.performance.PerformanceTracking
import glass.platform.performance.PerformanceTrackerImpl
import home.DismissMode
import lifecycle.LifecycleProperty
import living.design.widget.Alert
import living.design.widget.textfield.TextField
import analytics.pageview.PageTracker
import analytics.pageview.EventParamsBuilder
import events.EventSource
import androidx.appcompat.content.res.AppCompatResources
import util.orFalse

/**
 * Performance and page-tracking calls are all forwarded to a private PerformanceTrackerImpl.
 */
class GetStartedFragment : PhoneCollectorBaseFragment(), PerformanceTracking {

    /**
     * Becomes true only when the dismiss-mode argument resolves to ALL_SCREENS in onViewCreated.
     */
    internal var dismissAllScreens: Boolean = false
    private val analyticsDelegate = PerformanceTrackerImpl()
    final override fun finishTracking() = analyticsDelegate.finishTracking()

    final override fun startPhases(vararg phases: String) = analyticsDelegate.startPhases(*phases)

    final override fun endPhases(vararg phases: String) = analyticsDelegate.endPhases(*phases)

    /**
     * Observes viewModel.result. A Success whose result is not an OtpAuthResponse is ignored, as
     * is any other outcome type. A Cancelled outcome is handed to handleNavigationEvent with
     * onChangeNumberClicked as the callback. An Error only cancels the phone job.
     */
    override fun onGenerateOtp(operation: AsyncOperation) {
        if (operation is AsyncOperation.Success) {
            if (operation.result is OtpAuthResponse<*>) {
                // The operation is recomputed from the current token and trust flag, which are the
                // same inputs generateOtp used. The branch therefore matches the request unless
                // those values changed in between.
                if (viewModel.getOtpOperation(getAuthStateToken(),
                        isSessionTrusted()) == GraphQlOtpOperation.OTP_EMAIL_VERIFY) {
                    cancelPhoneJob()
                    getStepUpPhoneStatus()?.let {
                        // The phone job is already cancelled, so a null step-up status ends here
                        // with no navigation. The number is forwarded only while
                        // viewModel.hasPhone is false; after onChangeNumberClicked sets it to
                        // true, null is passed instead.
                        viewModel.stateLiveData.value = ActionGetStartedToEnterPhone(it,
                            referrer,
                            viewModel.phone,
                            dismissButtonText,
                            phoneNumber.takeIf {
                                !viewModel.hasPhone
                            })
                    }
                } else {
                    dismissBottomSheet()
                    announceAndLog(StringsHelper.getString(Strings.auth_otp_success_alert))
                    cancelPhoneJob()
                    // onViewCreated resets this shared flow to AuthStateUnknown, so only this
                    // branch marks the user signed in.
                    ApiRegistry.requireApi(PhoneCollectorState::class.java)
                        .getAuthStateFlow().value = AuthState.AuthStateSignedIn
                }
            }
        } else if (operation is AsyncOperation.Cancelled) {
            handleNavigationEvent(operation.reason, ::onChangeNumberClicked)
        } else if (operation is AsyncOperation.Error) {
            cancelPhoneJob()
        }
    }

    /**
     * Filled from ARG_PC_REFERRER, with "thankYou" mapped to "typ" and a missing value becoming
     * "unknown". It stays empty when the fragment has no arguments.
     */
    final var referrer: String = ""
    /**
     * Seeded from ARG_PC_PHONE_NUMBER, replaced by the auth-state token when that is not blank,
     * and replaced by the field text after a valid continue.
     */
    final var phoneNumber: String = ""
    /**
     * Taken from the country picker's prefix on a valid continue, but generateOtp reads it only
     * when OTP autofill is enabled.
     */
    internal var dialCode: String = ""
    /**
     * Set only when an override text is given and the dismiss mode is ALL_SCREENS. It is passed on
     * to the enter-phone step.
     */
    final var dismissButtonText: String = ""

    final override fun getPage(): PageEnum {
        return PageEnum.verificationCodePhone
    }

    /**
     * Does nothing when getStepUpPhoneStatus returns null. Otherwise that value is sent as the
     * email login identifier next to the phone number.
     */
    internal fun generateOtp() {
        getStepUpPhoneStatus()?.let {
            performanceTracker.start()
            // With OTP autofill, the dial code comes from the country picker; otherwise it comes
            // from the selected country code. The region code is left empty when that dial code is
            // empty or does not parse as a number.
            val code = if (isOtpAutofillEnabled()) dialCode else selectedCountryCode.dialCode
            val number = IdentityPhoneNumber(phoneNumber,
                code,
                PhoneNumberUtils2.getRegionCode(code.toIntOrNull())
                    .takeIf { code.isNotEmpty() } ?: "")
            // The same token and trust inputs drive the branch choice in onGenerateOtp.
            val operation = viewModel.getOtpOperation(getAuthStateToken(), isSessionTrusted())
            viewModel.generateOtp(number,
                IdentityLoginIdentifier.EmailAddress(it),
                operation,
                AnalyticsInformation(PageEnum.verificationCodePhone, ContextEnum.account),
                referrer)
        }
    }

    /**
     * Assigned in onCreateView and scoped by LifecycleProperty to the view lifecycle rather than
     * to the fragment.
     */
    internal var binding: PhoneCollectorGetStartedFragmentBinding by LifecycleProperty {
        viewLifecycleOwner.lifecycle
    }

    /**
     * Returns null while any phone input is visible, so the footer in onViewCreated then falls
     * back to the last four characters of phoneNumber.
     */
    internal fun getMaskedPhoneNumber(): MaskedPhoneNumber? {
        //return null if we are currently collecting phone on this page
        //the phone would not be ready to be masked and used in API.
        return if (binding.countryPhoneField.visibility == View.VISIBLE || getPhoneField().visibility == View.VISIBLE) {
            null
        } else {
            getAuthStateObject().run {
                MaskedPhoneNumber(loginPhoneLastFour, countryCode, isoCountryCode)
            }
        }
    }

    override fun trackPage(page: PageEnum, context: ContextEnum, block: (EventParamsBuilder) -> Unit) {
        analyticsDelegate.trackPage(page, context, block)
    }

    /**
     * Autofill takes precedence over phone collection, and inputField is the fallback. Visibility
     * changes, validation, focus and error text all act on whichever field this returns, so the
     * flags decide which input is live.
     */
    internal fun getPhoneField(): TextField {

        return when {
            isOtpAutofillEnabled() -> binding.countryPhoneField.phoneNumberField
            isPhoneCollectionEnabled() -> binding.loginIdComponent.emailOrPhoneTextField
            else -> binding.inputField
        }
    }
    override fun getAlert(): Alert = binding.alert
    @get:JvmName("getStartedViewModel")
    internal val viewModel: GetStartedViewModel by viewModels()

    /**
     * The phone validator is created on first use in onContinueClicked.
     */
    private val phoneValidator = lazy {
        AuthFlowConfigFactory.create(AuthFlowType.PHONE_NUMBER)
    }

    /**
     * Defaults to USA, is replaced from PhoneInputState when the login-id input is configured, and
     * then follows that input's country callback. generateOtp uses its dial code only when
     * autofill is off.
     */
    internal var selectedCountryCode: CountryCode = CountryCode.USA


    /**
     * Started in generateOtp just before the code request.
     */
    internal val performanceTracker = PerformanceTracker.ConcurrentPerformanceTracker(false)

    override fun getFieldViews(): List<View> = listOf(binding.progressButton,
        binding.primaryButton,
        binding.secondaryButton)

    /**
     * When showContent is true, the confirmation content is shown and the phone input hidden; when
     * false, the input is shown and one of three layouts chosen. The title priority is the "typ"
     * referrer, then isRetry, then showContent, then the default. For example,
     * onChangeNumberClicked calls (false, true) with referrer "checkout" and gets the verify title
     * with the input visible.
     */
    internal fun configureContent(showContent: Boolean, isRetry: Boolean) {
        val ref = when (referrer) {
            "thankYou" -> "typ"
            null -> "unknown"
            else -> referrer
        }

        val titleFactory = when {
            ref == "typ" -> {
                AuthModuleProvider.provideAuthService().getTypText()
            }

            isRetry -> {
                AuthModuleProvider.provideAuthService().getVerifyTitle()
            }

            showContent -> {
                AuthModuleProvider.provideAuthService().getCheckoutTitle()
            }

            else -> {
                AuthModuleProvider.provideAuthService().getDefaultTitle()
            }
        }
        binding.statusText.text = titleFactory
        binding.contentGroup.visibility = (if (showContent) View.VISIBLE else View.GONE)

        if (showContent) {
            getPhoneField().visibility = View.GONE
        } else {
            getPhoneField().visibility = View.VISIBLE
            if (isOtpAutofillEnabled()) {
                // In autofill mode the picker is seeded with the default country and any text
                // already typed, then bound to the full country list.
                val countryInfoList = CountryInfoUtil.loadCountryInfos()
                val countryInfo = CountryInfoUtil.getDefaultCountryInfo()
                binding.countryPhoneField.visibility = View.VISIBLE
                binding.inputField.visibility = View.GONE
                binding.loginIdComponent.visibility = View.GONE

                binding.countryPhoneField.countryPhone =
                    CountryPhone(countryInfo, getFieldText(getPhoneField()))
                CountryPhoneBinder.bindPhoneWrapper(binding.countryPhoneField,
                    this,
                    countryInfoList)
            } else {
                if (isPhoneCollectionEnabled()) {
                    binding.inputField.visibility = View.GONE
                    binding.countryPhoneField.visibility = View.GONE
                    binding.loginIdComponent.visibility = View.VISIBLE

                    LoginIdInitializer.setupLoginIdInput(binding.loginIdComponent)
                    // Falls back to USA when PhoneInputState has no country code.
                    selectedCountryCode =
                        ApiRegistry.requireApi(PhoneInputState::class.java).getCountryCode()
                            ?: CountryCode.USA

                    // Keeps selectedCountryCode in step with the user's choice so that generateOtp
                    // uses the current dial code.
                    binding.loginIdComponent.onCountryCodeChange = {
                        selectedCountryCode = it
                    }
                } else {
                    binding.inputField.visibility = View.VISIBLE
                    binding.countryPhoneField.visibility = View.GONE
                    binding.loginIdComponent.visibility = View.GONE
                }
            }
            getPhoneField().visibility = View.VISIBLE
        }

        binding.titleText.visibility = View.VISIBLE
        // Every configuration relabels the progress button with the retry text.
        binding.progressButton.text = StringsHelper.getString(Strings.auth_otp_generate_retry)
    }

    /** A change request coming back from the next screen; only an explicit true reopens the number entry. */
    private fun configureNavigationObserver(changeClicked: Boolean?) {
        if (changeClicked == true) {
            // A one-shot flag: removed once seen, so a later return to this screen does not repeat it.
            findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>("actionChangeClicked")
            onChangeNumberClicked()
        }
    }

    /**
     * Setting hasPhone stops a later OTP success from forwarding the number. A trusted session
     * reopens the input with the verify title; otherwise a new code is requested straight away.
     */
    fun onChangeNumberClicked() {
        viewModel.hasPhone = true
        if (isSessionTrusted()) {
            configureContent(false, true)
            AccessibilityHelpers.focusDelayed(getPhoneField())
        } else {
            generateOtp()
        }
    }

    /**
     * When no input is visible, the confirmation content is showing with a known number and a code
     * is requested directly. Otherwise the visible input must pass validation first.
     */
    fun onContinueClicked() {
        showErrorFields(null)
        hideKeyboard()

        if (binding.inputField.visibility == View.VISIBLE || binding.loginIdComponent.visibility == View.VISIBLE || binding.countryPhoneField.visibility == View.VISIBLE) {
            if (phoneValidator.value.validate(getPhoneField())) {
                phoneNumber = getFieldText(getPhoneField())
                // The prefix is always read from the country picker, even when another input is
                // live. It only matters in autofill mode.
                dialCode = binding.countryPhoneField.countryPhone.countryInfo?.phonePrefix ?: ""
                generateOtp()
            } else {
                if (isOtpAutofillEnabled()) {
                    val phone =
                        TextValidators.stripSymbols(getFieldText(getPhoneField()))
                    val abbreviation =
                        binding.countryPhoneField.countryPhone.countryInfo?.abbreviation ?: ""
                    // Non-empty text that is invalid for the chosen country shows the
                    // expected-length message; empty text shows the generic message. The error
                    // goes on the wrapper and is then cleared on the inner field so only one
                    // message appears.
                    when {
                        !TextUtils.isEmpty(phone) && !PhoneNumberUtils2.isValidNumber(phone, abbreviation) -> binding.countryPhoneField.error =
                            StringsHelper.getFormatted(Strings.auth_phone_number_length_varies,
                                "phoneLength" to PhoneNumberUtils2.getPhoneLength(abbreviation))
                        else -> binding.countryPhoneField.error =
                            StringsHelper.getString(Strings.enter_a_valid_phone_number)
                    }
                    binding.countryPhoneField.phoneNumberField.error = null
                } else {
                    getPhoneField().error =
                        StringsHelper.getString(Strings.auth_error_invalid_phone)
                }
            }
        } else {
            generateOtp()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here; the returned root is attached by the
        // fragment machinery.
        binding = PhoneCollectorGetStartedFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Moves focus to whichever phone field is live each time the screen resumes.
        AccessibilityHelpers.focusDelayed(getPhoneField())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        errorSource = "phoneCollector"

        // This label goes to the enter-phone action and the back/close listeners. A non-blank
        // token gives "known", else a non-blank number argument gives "checkout", else "unknown".
        viewModel.phone = when {
            getAuthStateToken().isNotBlank() -> "known"
            getArguments()?.getString("ARG_PC_PHONE_NUMBER")
                ?.isNotBlank() == true -> "checkout"

            else -> "unknown"
        }

        // Clears any earlier signed-in state, so observers wait for this screen's result.
        ApiRegistry.requireApi(PhoneCollectorState::class.java)
            .getAuthStateFlow().value = AuthState.AuthStateUnknown


        arguments?.let { args ->
            referrer = args.getString("ARG_PC_REFERRER")?.run {
                when (this) {
                    "thankYou" -> "typ"
                    else -> this
                }
            } ?: "unknown"
        }

        // Once arguments are read, referrer already holds "typ" for "thankYou". This mapping only
        // matters when referrer was assigned elsewhere.
        val ref = when (referrer) {
            "thankYou" -> "typ"
            else -> referrer
        }
        if (ref == "typ") {
            binding.statusText.text = AuthModuleProvider.provideAuthService().getTypHeader()
            binding.subtitleText.text = AuthModuleProvider.provideAuthService().getTypSubtitle()
        } else {
            binding.statusText.text = AuthModuleProvider.provideAuthService().getDefaultTitle()
            binding.subtitleText.text = AuthModuleProvider.provideAuthService().getDefaultSubtitle()
        }

        binding.primaryButton.setOnClickListener(GetStartedNavClick(this))

        val titleFactory = if (ref == "typ") AuthModuleProvider.provideAuthService()
            .getTypActionLink() else AuthModuleProvider.provideAuthService().getDefaultActionLink()
        setActionLinkText(binding.titleText,
            titleFactory,
            StringsHelper.getString(Strings.sign_in_ctr_qualifier))

        binding.secondaryButton.setOnClickListener(GetStartedRequestChangeClick(this))

        binding.progressButton.setOnClickListener(GetStartedRefreshClick(this))

        AccessibilityHelpers.setOnFocusListener(getPhoneField(), GetStartedRefreshAction(this))

        // The formatting watcher and the 14-character limit attach to the field chosen now;
        // configureContent later changes visibility but not which field getPhoneField returns.
        val phoneField = getPhoneField()

        AccessibilityHelpers.addTextWatcher(phoneField, PhoneNumberFormattingWatcher())
        phoneField.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(14))

        // A non-blank token replaces the number and shows the confirmation. A trusted session
        // shows the confirmation only when a number is present. An untrusted session without a
        // token skips configureContent and keeps the layout as inflated.
        phoneNumber = arguments?.getString("ARG_PC_PHONE_NUMBER") ?: ""

        //prefill phone number if available
        if (getAuthStateToken().isNotBlank()) {
            phoneNumber = getAuthStateToken()
            configureContent(true, false)
        } else if (isSessionTrusted()) {
            if (phoneNumber.isBlank()) {
                configureContent(false, false)
            } else {
                configureContent(true, false)
            }
        }

        // This local shadows the property. The international footer is used only when a masked
        // number with a non-empty ISO code exists; otherwise the last four characters of
        // this.phoneNumber are shown.
        val phoneNumber = getMaskedPhoneNumber()
        val spanned = if (phoneNumber?.let { !TextUtils.isEmpty(it.isoCountryCode) }.orFalse()) {
            Spans.format(Strings.sign_in_footer_text_intl,
                SpanTextFactory.create("key", PhoneNumberUtils2.formatNumber(phoneNumber?.loginPhoneLastFour ?: "",
                    phoneNumber?.isoCountryCode ?: "", true)))
        } else {
            Spans.format(AuthModuleProvider.provideAuthService().getFooterText(),
                SpanTextFactory.create("lastFourDigits", TextValidators.lastFourCharacters(this.phoneNumber)))
        }
        binding.footerText.text = spanned

        arguments?.let {

            val overrideTitle = it.getString("ARG_PC_TITLE")
            val overrideDescription = it.getString("ARG_PC_DESCRIPTION")
            val overrideDismissButtonText = it.getString("ARG_PC_DISMISS_BUTTON_TEXT")
            // The dismiss mode is read as an index into DismissMode.entries. getInt yields 0 for a
            // missing key, and any out-of-range index falls back to FIRST_SCREEN_ONLY.
            val visibility =
                DismissMode.entries.toTypedArray().getOrElse(it.getInt("ARG_PC_DISMISS_BUTTON_VISIBILITY_MODE")) { DismissMode.FIRST_SCREEN_ONLY }
            dismissAllScreens = visibility == DismissMode.ALL_SCREENS

            // These two referrers replace the texts and always hide the primary button, whatever
            // the mode. Non-empty title and description overrides below still replace the texts.
            if (referrer == "wPlusSignUpSplash" || referrer == "wPlusSignUpCore") {
                binding.statusText.text = StringsHelper.getString(Strings.auth_wplus_header)
                binding.subtitleText.text = StringsHelper.getString(Strings.auth_wplus_joining_text)
                binding.primaryButton.visibility = View.GONE
            } else {
                binding.primaryButton.visibility =
                    if (visibility == DismissMode.HIDDEN) View.GONE else View.VISIBLE
            }

            // The override is stored for the next screen only in ALL_SCREENS mode, but it relabels
            // the primary button in any mode.
            if (overrideDismissButtonText != null && visibility == DismissMode.ALL_SCREENS) {
                dismissButtonText = overrideDismissButtonText
            }
            if (!overrideTitle.isNullOrEmpty()) binding.statusText.text = overrideTitle
            if (!overrideDescription.isNullOrEmpty()) binding.subtitleText.text =
                overrideDescription
            if (!overrideDismissButtonText.isNullOrEmpty()) binding.primaryButton.text =
                overrideDismissButtonText
            // A missing ARG_PC_IMAGE reads as 0. A failed lookup is caught, leaves the icon
            // unchanged, and logs an event tagged with the referrer.
            context?.let { context ->
                try {
                    val overrideImage = it.getInt("ARG_PC_IMAGE")
                    binding.iconView.run {
                        setImageDrawable(AppCompatResources.getDrawable(context, overrideImage))
                        scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                } catch (ex: Exception) {
                    ApiRegistry.getPlatformApi(LogSink::class.java)
                        .logEvent("phoneCollectorCustomizedLogo",
                            DiagnosticMetaData(EventSource.IDENTITY, TAG),
                            referrer)
                }
            }
        }

        // Observers are registered after all views are configured and are bound to
        // viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.result.observe(viewLifecycleOwner, ::onGenerateOtp)

        viewModel.state.observe(viewLifecycleOwner, ::navigate)

        // The next screen can set "actionChangeClicked" on this entry to ask for the number to be
        // changed. configureNavigationObserver consumes the flag.
        findNavController().run {
            currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("actionChangeClicked")
                ?.observe(viewLifecycleOwner, ::configureNavigationObserver)
        }

        // Page events go through GetStartedFragmentBinder, and the back/close handlers receive the
        // final referrer and phone label.
        ApiRegistry.getPlatformApi(PageTracker::class.java)
            .bindFragmentEvents(this, GetStartedFragmentBinder(this))
        setupBackAndCloseListeners(referrer, viewModel.phone)
    }
}
