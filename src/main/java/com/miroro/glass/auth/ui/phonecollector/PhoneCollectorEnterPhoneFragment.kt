/*
 * Lets the user keep the phone number passed in the navigation arguments or type a new one, then
 * asks the activity-scoped view model to send a one-time code to it. onViewCreated picks the title
 * and calls updatePhoneInputVisibility, which shows either the summary group or one of three input
 * widgets, chosen by the autofill and phone-collection flags. activePhoneField resolves to the
 * same widget by the same priority. submitPhone validates that field, stores the number and
 * calling code in fields, and calls requestOtp, which reads them back. Outcomes return through the
 * view model's result and state observers and through onMelleRoStateChanged.
 */
package com.miroro.glass.auth.ui.phonecollector

import app.analytics.info.AnalyticsInformation
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.auth2.AuthModuleProvider
import app.auth3.Outcome
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.R
import com.miroro.glass.auth.databinding.AuthFragmentRiskBasedSignUpEnterPhoneBinding
import com.miroro.glass.auth.domain.CountryCode
import com.miroro.glass.auth.domain.CountryInfoUtil
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.IdentityPhoneNumber
import com.miroro.glass.ui.shared.country.CountryPhone
import country.CountryPhoneBinder
import app.auth.nav.EnterPhoneBinder
import app.auth.nav.EnterPhoneCountrySelector
import app.auth.nav.EnterPhoneRefreshAction
import app.auth.nav.PhoneCollectorEnterPhoneFragmentArgs
import app.auth.nav.PhoneCollectorState
import app.auth.nav.PhoneEntryContinueClick
import app.auth.nav.PhoneEntryNextClick
import app.auth.nav.PhoneEntryRetryClick
import app.bottomsheet.PhoneNumberFormattingWatcher
import glass.platform.performance.PerformanceTracker
import password.rules.AuthFlowConfigFactory
import password.rules.AuthFlowType
import lifecycle.LifecycleProperty
import living.design.widget.Alert
import app.auth.views.LoginIdInitializer
import app.auth.otp.PhoneCollectorEnterPhoneViewModel
import auth.otpauth.OtpAuthResponse
import app.ui2.AccessibilityHelpers
import app.ui2.HintAccessibilityDelegate
import app.ui2.PhoneNumberUtils2
import app.ui2.TextValidators
import app.phone.format.PhoneInputState
import app.module3.ApiRegistry
import auth.stepup.StepUpState
import app.styledtext.StringsHelper
import analytics.pageview.PageTracker
import validation.input.TextInputLayoutValidator
import app.auth.nav.EnterPhoneOtpResultHandler
import app.auth.otp.onGenerateOtpRequested
import app.result.Result2

class PhoneCollectorEnterPhoneFragment : PhoneCollectorBaseFragment() {

    /**
     * Assigned in onCreateView; every other member reads it, so they can only run once the view
     * exists.
     */
    internal var binding by LifecycleProperty<AuthFragmentRiskBasedSignUpEnterPhoneBinding> { viewLifecycleOwner.lifecycle }

    /**
     * Scoped to the activity, so flags such as isModify and hasPhone live on the view model rather
     * than in this fragment.
     */
    internal val viewModel by activityViewModels<PhoneCollectorEnterPhoneViewModel>()

    internal val args by navArgs<PhoneCollectorEnterPhoneFragmentArgs>()

    /**
     * Built on first use, so the config factory is only called when the user submits.
     */
    private val phoneValidator: TextInputLayoutValidator by lazy {
        AuthFlowConfigFactory.create(AuthFlowType.PHONE_NUMBER)
    }

    /**
     * Defaults to USA and is overwritten from PhoneInputState only in phone-collection mode;
     * requestOtp sends its dialCode whenever autofill is off.
     */
    internal var selectedCountry: CountryCode = CountryCode.USA
    /**
     * Written by submitPhone just before requestOtp; requestOtp sends an empty string if it is
     * null.
     */
    internal var phoneNumber: String? = ""
    /**
     * Starts empty, so if requestOtp runs before submitPhone stores a prefix, it sends a null
     * isoCountryCode.
     */
    private var countryCallingCode: String? = ""

    /**
     * Started in requestOtp each time a code is requested.
     */
    internal val performanceTracker = PerformanceTracker.ConcurrentPerformanceTracker(false)

    override fun getPage(): PageEnum = PageEnum.addPhoneNumber

    /**
     * True skipStepUp, or a visible step-up, switches to editing: the summary group hides and
     * exactly one input widget shows. Autofill is checked before phone collection, so the
     * country-phone field wins when both flags are on. With both off, the plain inputField is
     * used. Otherwise the summary shows, and only inputField and the current active field are
     * hidden.
     */
    internal fun updatePhoneInputVisibility(skipStepUp: Boolean) {
        if (skipStepUp || ApiRegistry.requireApi(StepUpState::class.java).isVisible()) {
            binding.contentGroup.visibility = View.GONE
            activePhoneField.visibility = View.VISIBLE
            if (isOtpAutofillEnabled()) {
                var countryInfos = CountryInfoUtil.loadCountryInfos()
                var defaultCountrySelected = CountryInfoUtil.getDefaultCountryInfo()
                binding.countryPhoneField.visibility = View.VISIBLE
                binding.inputField.visibility = View.GONE
                binding.loginIdComponent.visibility = View.GONE
                // activePhoneField already points at countryPhoneField's inner field here, so any
                // digits already typed are kept while the default country is applied.
                binding.countryPhoneField.setCountryPhone(
                    CountryPhone(
                        defaultCountrySelected,
                        getFieldText(activePhoneField)
                    )
                )
                CountryPhoneBinder.bindPhoneWrapper(
                    binding.countryPhoneField,
                    this,
                    countryInfos
                )
            } else if (isPhoneCollectionEnabled()) {
                binding.inputField.visibility = View.GONE
                binding.countryPhoneField.visibility = View.GONE
                binding.loginIdComponent.visibility = View.VISIBLE
                LoginIdInitializer.setupLoginIdInput(binding.loginIdComponent)

                val phoneInputState =
                    ApiRegistry.requireApi(PhoneInputState::class.java)
                // Falls back to USA when PhoneInputState has no country, so
                // selectedCountry.dialCode is never taken from a null country.
                selectedCountry = phoneInputState.getCountryCode() ?: CountryCode.USA
                binding.loginIdComponent.onCountryCodeChange = EnterPhoneCountrySelector(this)
            } else {
                binding.inputField.visibility = View.VISIBLE
                binding.countryPhoneField.visibility = View.GONE
                binding.loginIdComponent.visibility = View.GONE
            }
            activePhoneField.visibility = View.VISIBLE
        } else {
            binding.contentGroup.visibility = View.VISIBLE
            activePhoneField.visibility = View.GONE
            binding.inputField.visibility = View.GONE
        }
    }

    /** Progress and outcome of sending the code to the entered number. */
    fun onGenerateOtp(result: Result2<*>) = EnterPhoneOtpResultHandler(this)(result)

    /**
     * Builds the identity from fields set earlier. Example: countryCallingCode "1" parses to 1 for
     * the region lookup. A null or empty code sends isoCountryCode null, and a non-numeric one
     * passes null to getRegionCode. The sent countryCode is the raw prefix with autofill on,
     * otherwise selectedCountry.dialCode.
     */
    private fun requestOtp() {
        performanceTracker.start()
        val regionCode =
            PhoneNumberUtils2.getRegionCode(countryCallingCode?.toIntOrNull())
        viewModel.onGenerateOtpRequested(
            identity = IdentityPhoneNumber(
                phoneNumber = phoneNumber ?: "",
                countryCode = if (isOtpAutofillEnabled()) countryCallingCode else selectedCountry.dialCode,
                isoCountryCode = if (countryCallingCode.isNullOrEmpty()) null else regionCode
            ),
            loginIdentifier = IdentityLoginIdentifier.EmailAddress(emailAsIdentity = args.email),
            operation = viewModel.getOtpOperation(),
            analyticsInformation = AnalyticsInformation(getPage(), ContextEnum.account),
            referrer = args.referrer
        )
    }

    /**
     * Only a Success whose result is an OtpAuthResponse closes the sheet, announces the update and
     * triggers a resend; other success results are ignored. Error only cancels the phone job.
     * Cancelled hands onChangeNumberClicked to handleNavigationEvent as the callback.
     */
    override fun onMelleRoStateChanged(outcome: Outcome) {
        when (outcome) {
            is Outcome.Success -> {
                when (outcome.result) {
                    is OtpAuthResponse<*> -> {
                        dismissBottomSheet()
                        announceAndLog(StringsHelper.getString(R.string.phone_number_updated))
                        cancelPhoneJob()
                        ApiRegistry.requireApi(PhoneCollectorState::class.java).resendCode()
                    }
                }
            }
            is Outcome.Error -> {
                cancelPhoneJob()
            }
            is Outcome.Cancelled -> {
                handleNavigationEvent(outcome.reason, ::onChangeNumberClicked)
            }
            else -> { /* do nothing */ }
        }
    }

    /**
     * Forces edit mode even when step-up is hidden, and marks the shared view model as modifying.
     */
    private fun onChangeNumberClicked() {
        updatePhoneInputVisibility(true)
        AccessibilityHelpers.focusDelayed(activePhoneField)
        viewModel.isModify = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AuthFragmentRiskBasedSignUpEnterPhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Moves focus back to the phone field when returning to a screen whose number is already
        // verified.
        if (viewModel.isVerified) {
            AccessibilityHelpers.focusDelayed(activePhoneField)
        }
    }

    /**
     * Order matters: the binding exists from onCreateView, and visibility is settled before the
     * watcher and length filter are attached to activePhoneField.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorSource = "phoneCollector"

        ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(this, EnterPhoneBinder(this))

        setupBackAndCloseListeners(args.referrer, args.phoneStatus)

        // With no number passed in, or with step-up showing, the screen opens straight into
        // editing with the modify title; otherwise it shows the summary and a masked footer.
        val isModifyFlow = args.phoneNumber.isNullOrBlank() ||
            ApiRegistry.requireApi(StepUpState::class.java).isVisible()
        val titleKey = if (isModifyFlow) R.string.enter_phone_title_modify else R.string.enter_phone_title
        setTitle(StringsHelper.getString(titleKey))
        binding.titleText.text = StringsHelper.getString(R.string.your_contact_info_subtitle)
        binding.progressButton.setOnClickListener(PhoneEntryNextClick(this))

        AccessibilityHelpers.setOnFocusListener(activePhoneField, EnterPhoneRefreshAction(this))
        val url = AuthModuleProvider.provideAuthService().getTermsLink()
        val message = StringsHelper.getString(R.string.terms_and_conditions_link)
        setActionLinkText(binding.subtitleText, url, message)

        if (!isModifyFlow) {
            // isModifyFlow is false here, so step-up is hidden and this call shows the summary
            // group.
            updatePhoneInputVisibility(skipStepUp = false)
            val template = AuthModuleProvider.provideAuthService().getMaskPhoneFooter()
            // The footer template's lastFourDigits placeholder is filled from the passed number by
            // TextValidators.lastFourCharacters.
            binding.footerText.text = StringsHelper.getFormatted(
                template, "lastFourDigits" to TextValidators.lastFourCharacters(args.phoneNumber)
            )
        } else {
            updatePhoneInputVisibility(skipStepUp = true)
        }

        // The alert text doubles as its content description so screen readers announce the same
        // message.
        binding.alert.visibility = View.VISIBLE
        binding.alert.text = StringsHelper.getString(R.string.enter_phone_alert)
        binding.alert.alertType = Alert.AlertType.ALERT_SUCCESS
        binding.alert.contentDescription = StringsHelper.getString(R.string.enter_phone_alert)

        AccessibilityHelpers.addTextWatcher(activePhoneField, PhoneNumberFormattingWatcher())
        // Assigning filters replaces any filters already on the EditText with this single length
        // limit.
        activePhoneField.editText.filters =
            listOf(InputFilter.LengthFilter(PHONE_FIELD_MAX_LENGTH)).toTypedArray()

        binding.secondaryButton.setOnClickListener(PhoneEntryRetryClick(this))
        // The extra continue button appears only when the caller supplied a label for it.
        if (args.dismissButtonText.isNotEmpty()) {
            binding.primaryButton.visibility = View.VISIBLE
            binding.primaryButton.text = args.dismissButtonText
            binding.primaryButton.setOnClickListener(PhoneEntryContinueClick(this))
        }
        // Observers are registered last, after every view they act on has been set up.
        viewModel.hasPhone = !args.phoneNumber.isNullOrBlank()
        viewModel.result.observe(viewLifecycleOwner, ::onGenerateOtp)
        viewModel.state.observe(viewLifecycleOwner, ::navigate)
    }

    override fun getAlert(): Alert {
        return binding.alert
    }

    // the phone field of whichever input mode is currently enabled
    internal val activePhoneField get() = if (isOtpAutofillEnabled()) {
        // Same priority as updatePhoneInputVisibility, so the field read here is the one made
        // visible there.
        binding.countryPhoneField.phoneNumberField
    } else if (isPhoneCollectionEnabled()) {
        binding.loginIdComponent.emailOrPhoneTextField
    } else {
        binding.inputField
    }

    override fun getFieldViews(): List<View> {
        return listOf(binding.progressButton, binding.subtitleText)
    }

    @VisibleForTesting
    internal fun submitPhone() {
        // Clears earlier errors before validation, so only the outcome of this attempt is shown.
        showErrorFields(null)
        hideKeyboard()

        // When none of the three inputs is visible, the summary is showing and the passed number
        // is reused unchanged.
        if (binding.inputField.isVisible ||
            binding.loginIdComponent.isVisible ||
            binding.countryPhoneField.isVisible
        ) {
            // Validate the currently visible "modify phone number" field
            if (phoneValidator.validate(activePhoneField)) {
                phoneNumber = getFieldText(activePhoneField)
                // In phone-collection mode the prefix comes from the selected country; otherwise it
                // is read from the country field. It can be null, and requestOtp treats null or
                // empty as "no region".
                countryCallingCode = if (!isOtpAutofillEnabled() && isPhoneCollectionEnabled()) {
                    selectedCountry.dialCode
                } else {
                    binding.countryPhoneField
                        .countryInfo?.phonePrefix
                }
                requestOtp()
            } else {
                // In autofill mode the error goes on the wrapper and the inner field's error is
                // cleared, so only one message shows.
                if (isOtpAutofillEnabled()) {
                    val phoneDigits = StringsHelper.getString(
                        R.string.phone_enter_digits
                    )
                    val normalizedPhone = TextValidators.stripSymbols(getFieldText(activePhoneField))
                    val countryInfo = binding.countryPhoneField.getCountryPhone().countryInfo
                    // Without a selected country this is an empty string, and that is what the
                    // length lookups receive.
                    val iso2 = countryInfo?.abbreviation.orEmpty()

                    // If user typed something AND wrong length → length rule
                    // Otherwise → generic digits error
                    if (!TextUtils.isEmpty(normalizedPhone) && !PhoneNumberUtils2.isValidNumber(normalizedPhone, iso2)
                    ) {
                        // Reached only when something was typed and it is invalid for iso2; an
                        // empty field gets the generic digits message instead.
                        val expectedLength = PhoneNumberUtils2.getPhoneLength(iso2)
                        binding.countryPhoneField.error =
                            StringsHelper.getFormatted(R.string.phone_length_error, "phoneLength" to expectedLength)
                    } else {
                        binding.countryPhoneField.error = phoneDigits
                    }
                    binding.countryPhoneField.phoneNumberField.error = null

                } else {
                    val errorMessage = StringsHelper.getString(R.string.enter_valid_phone)
                    activePhoneField.setError(errorMessage)
                }
                // Set after any failed validation, so accessibility services read the hint and the
                // error text.
                activePhoneField.getEditText().accessibilityDelegate =
                    HintAccessibilityDelegate(
                        StringsHelper.getString(R.string.enter_digits),
                        StringsHelper.getString(R.string.enter_valid_phone)
                    )
            }
        } else {
            // Get original phone from argument if user didn't click "Modify"
            phoneNumber = args.phoneNumber
            // countryCallingCode is not updated on this path, so requestOtp uses whatever an
            // earlier submit stored, or the initial empty string.
            requestOtp()
        }
    }

    companion object {
        /**
         * Maximum number of characters accepted by the phone field.
         */
        const val PHONE_FIELD_MAX_LENGTH = 14
    }
}
