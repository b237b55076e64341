/*
 * A deprecated sign-up form that collects first and last name, an optional second last name,
 * email, password, an optional phone and an optional national ID, validates them and passes them
 * to CreateUserViewModel.createUser, then reacts to the observed result. onViewCreated runs
 * initPage to lay out fields for the login identifier and feature flags, then setCustomParams for
 * analytics and timing, then onContentReady to observe the result. Three phone widgets exist and
 * one is picked by the same flag order in emailOrPhoneField, setPhoneVisibility and the submit
 * code: countryPhoneField when isFeatureEnabled, else loginIdComponent when isPhoneEnabled, else
 * phoneNumber. A valid submit also stores a CreateAccountFormArgs snapshot on the view model,
 * which initPage reads back to refill the text fields. Members that touch binding only work
 * between onCreateView and the end of the view lifecycle.
 */
package com.miroro.glass.auth.ui.signup

import com.miroro.glass.auth.domain.IdentifierMapper
import app.ui2.AccessibilityHelpers

import app.di.service.ServiceLocatorKt.provide

import accessibility.AccessibilityDelegateHelper as AccessibilityCompat
import app.auth2.AuthComponent as AccountApi
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.auth.util.ContextNames as AuthAnalyticsContext
import app.auth.util.AnalyticsTracker as AuthErrorAnalytics
import app.auth.util.AuthMappingUtils as IdentifierTypes
import authconfig.AuthConfig
import authconfig.AuthCustomization
import autoclear.AutoClearedValue
import auth.ui.handlers.FragmentBackPressedCallback
import app.bottomsheet.BottomSheetUtils
import app.analytics.info.AnalyticsInformation
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.R
import com.miroro.glass.auth.databinding.AuthCreateAccountActionBinding
import com.miroro.glass.auth.databinding.AuthCreateAccountInfoBinding
import com.miroro.glass.auth.databinding.AuthFragmentCreateAccountBinding
import com.miroro.glass.auth.domain.AuthFailure
import app.auth.util.AuthMappingUtils
import com.miroro.glass.auth.domain.CountryCode
import com.miroro.glass.auth.domain.CountryInfoUtil
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.IdentityPhoneNumber
import com.miroro.glass.auth.domain.rest.AuthError
import com.miroro.glass.auth.domain.rest.ServerError
import com.miroro.glass.auth.ui.signup.viewmodel.CreateAccountFormArgs
import com.miroro.glass.auth.ui.views.component.models.AccountIdentifierView
import com.miroro.glass.ui.shared.country.CountryPhone
import country.CountryPhoneBinder
import app.auth.ui2.ChangeLoginIdentifierLambda as ChangeIdentifierClick
import app.auth.ui2.CreateAccountArgs
import createaccount.CreateAccountClick
import createaccount.EmailEnterKey
import createaccount.EmailImeAction
import createaccount.IdentifierActionClick
import createaccount.LastNameEnterKey
import createaccount.LastNameImeAction
import createaccount.LastNameNextAction
import createaccount.LastNameNextKey
import createaccount.MarketingOptInListener
import createaccount.MobilePrivacyPolicyAction
import createaccount.MobileTermsAction
import createaccount.MobileTermsOfUseAction
import createaccount.NationalIdWatcher
import createaccount.PasswordDoneAction
import createaccount.PasswordRulesCallback
import createaccount.PasswordTextChanged
import createaccount.PhoneEnterKey
import createaccount.PhoneImeAction
import createaccount.PrivacyPolicyAction
import createaccount.SecondLastNameEnterKey
import createaccount.SecondLastNameImeAction
import createaccount.SecondLastNameNextAction
import createaccount.SecondLastNameNextKey
import app.createuser.CreateUserViewModel
import app.flags.PlatformInfo
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import events.EventSource
import app.result.Result2
import app.result.ErrorResult
import app.result.ApiError as Failure
import app.result.LoadingState
import glass.platform.NetworkConnectionFailure
import glass.platform.performance.PerformanceTrackerKt as PerformanceReports
import glass.platform.performance.PerformanceTracker
import password.rules.AuthFlowConfigFactory
import password.rules.AuthFlowType
import auth.mapper.UserIdentity as CreateUserResponse
import viewutil.EditTextExtensions
import kotlinx.coroutines.launch
import legal.LegalPages
import lifecycleobserver.FragmentLifecycleObserver
import links.TermsOfUseAction
import living.design.widget.Alert
import living.design.widget.textfield.TextField
import app.auth.views.FieldKind
import app.auth.login.LoginIdComponentViewArgs
import navigation.NavControllerFinder as NavigationHelper
import observers.PasswordRulesObserver
import auth.mapper.UserIdentity
import analytics.pageview.PageEventTracker
import analytics.pageview.PageTracker
import app.rules.ui.RuleAdapter
import app.phone.format.PhoneInputState
import app.phone.format.PhoneNumberFormatter
import app.module3.ApiRegistry
import app.aldavio.SessionConfig
import app.aldavio.api.DataSensitivity as AddItemInputEvent
import app.aldavio.api.AnalyticsTracker
import styledtext.SpanText
import app.styledtext.SpanTextFactory
import app.styledtext.SpannableText
import app.styledtext.Spans
import app.styledtext.StringsHelper
import uiutil.FormattingTextWatcher
import uiutil.FragmentState
import app.ui2.LabelAccessibilityDelegate
import app.ui2.PhoneNumberUtils2
import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.ui2.SecureWindowHelper
import app.ui2.TextFieldAccessibility
import app.ui2.TextValidators
import navigation.AuthNavigator as WebPages
import java.util.ArrayList

@Deprecated(message = "Please use CreateAccountFragmentV2")
class CreateAccountFragment : CreateAccountBaseFragment("CreateAccountFragment") {

    /**
     * Uses the base fragment's viewModelFactory when it is non-null and otherwise the fragment's
     * default factory; being scoped by viewModels(), the instance and its formArgs outlive view
     * recreation.
     */
    internal val viewModel: CreateUserViewModel by viewModels {
        viewModelFactory ?: defaultViewModelProviderFactory
    }

    /**
     * Assigned in onCreateView and tied to the view lifecycle through AutoClearedValue, so every
     * member that reads binding, including getLoginIdentifier and customParams, must run while a
     * view exists.
     */
    internal var binding: AuthFragmentCreateAccountBinding by AutoClearedValue { viewLifecycleOwner.lifecycle }

    /**
     * Supplies loginIdentifier, which getLoginIdentifier returns directly in the identity flow and
     * compares against the email field otherwise.
     */
    internal val navArgs: CreateAccountArgs by navArgs()

    /**
     * Initialized only in initPage when isSubmitAttemptAllowed is true; reading it in any other
     * configuration throws UninitializedPropertyAccessException.
     */
    internal lateinit var passwordRulesAdapter: RuleAdapter
    /**
     * Set to true on every submit tap before validation and never reset here;
     * scrollToPasswordRules passes it to validateRules.
     */
    internal var isSubmitAttempted: Boolean = false
    /**
     * Holds the start-over action layout that initPage adds for phone identifiers; it stays null
     * otherwise, and showGlobalErrorMessage removes it from the identifier view before showing an
     * alert.
     */
    private var globalErrorLayout: ConstraintLayout? = null

    // Times the sign-up request from a valid submit to the rendered result.
    internal val concurrentPerformanceTracker = PerformanceTracker.ConcurrentPerformanceTracker(false)

    /**
     * Each validator is built on first use and then reused for this fragment instance;
     * validate(field) returns whether the field passes, and the error text it leaves on the field
     * is what the logging code reads afterwards.
     */
    private val firstNameValidator by lazy { AuthFlowConfigFactory.create(AuthFlowType.FIRST_NAME) }
    private val lastNameValidator by lazy { AuthFlowConfigFactory.create(AuthFlowType.LAST_NAME) }
    private val secondLastNameValidator by lazy { AuthFlowConfigFactory.create(AuthFlowType.SECOND_LAST_NAME) }
    private val emailValidator by lazy { AuthFlowConfigFactory.create(AuthFlowType.EMAIL) }
    /**
     * Internal because the password rules view and its callbacks also validate against this same
     * instance.
     */
    internal val passwordValidator by lazy { AuthFlowConfigFactory.create(AuthFlowType.NEW_PASSWORD) }
    // Checks the optional phone field under the identifier.
    private val footerValidator by lazy { AuthFlowConfigFactory.create(AuthFlowType.PHONE_NUMBER) }
    /**
     * Consulted only when the national-ID flag is on, both on submit and for error logging.
     */
    internal val nationalIdValidator by lazy { AuthFlowConfigFactory.create(AuthFlowType.NATIONAL_ID) }

    // The form's flags, read from the base fragment's cached config.
    private val isConfigX: Boolean get() = secondLastName
    /**
     * Inverted flag: true means marketing opt-in is disabled, and initPage then hides the checkbox
     * but leaves it checked.
     */
    private val isConfigL: Boolean get() = !isMarketingOptInEnabled
    /**
     * Mirrors the base fragment's nationalId flag; when true the national-ID field is shown,
     * validated and logged.
     */
    private val isCoreSUP_24_465_RequiredNationalIDC_Enabled: Boolean get() = nationalId
    /**
     * Inverted flag: handleSignUpError reports sign-up timing only when provide() has identifier
     * tracking enabled.
     */
    private val isSignUpTrackingDisabled: Boolean get() = !provide().isIdentifierTrackingEnabled()

    /**
     * When true the email flow also collects a phone number, the header icon and title move into
     * the identifier view, the button is tracked as "continue", createUser gets a "sendCode" async
     * name and customParams gains a flowSubType entry.
     */
    private fun isClientIdRestricted(): Boolean = clientIdRestriction

    // Identifier-first flow: the identifier comes from the previous screen.
    private fun isConfigKEnabled(): Boolean = provide().isIdentityFlowEnabled()

    /**
     * When password rules are enabled, initPage wires the rules adapter and observer, and a failed
     * submit scrolls to the rules list.
     */
    private fun isSubmitAttemptAllowed(): Boolean = isPasswordRulesEnabled

    /**
     * Does nothing without a context. With native terms enabled it opens LegalPages only when that
     * API is registered, notifying AuthConfig first; otherwise the platform WebPages API opens the
     * terms with the context.
     */
    fun openTermsOfUse() {
        val context = context
        if (context != null) {
            if (provide().isNativeTermsOfUseEnabled()) {
                val legalPages = ApiRegistry.getApi(LegalPages::class.java)
                if (legalPages != null) {
                    ApiRegistry.requireApi(AuthConfig::class.java).onTermsOfUseOpened()
                    legalPages.open()
                }
            } else {
                ApiRegistry.getPlatformApi(WebPages::class.java).openTermsOfUse(context)
            }
        }
    }

    /**
     * Same branching as openTermsOfUse, with the privacy-policy flag, callback and web page.
     */
    fun openPrivacyPolicy() {
        val context = context
        if (context != null) {
            if (provide().isNativePrivacyPolicyEnabled()) {
                val legalPages = ApiRegistry.getApi(LegalPages::class.java)
                if (legalPages != null) {
                    ApiRegistry.requireApi(AuthConfig::class.java).onPrivacyPolicyOpened()
                    legalPages.open()
                }
            } else {
                ApiRegistry.getPlatformApi(WebPages::class.java).openPrivacyPolicy(context)
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onUserCreated(
        response: CreateUserResponse,
        password: String,
        properties: List<Pair<String, Any?>> = emptyList()
    ) {
        val token: String? = null
        if (!token!!.isBlank()) {
            throw NullPointerException()
        }
        handleSignUpError(AuthFailure.SomethingWentWrong(null))
    }

    /**
     * Sends one page event for the create-account page enum with the message and type, adding a
     * "marketingOptIn" entry of "1" or "0" from the checkbox to customParams, so it needs a live
     * binding.
     */
    fun logCreateAccountError(message: String, errorType: String) {
        AuthErrorAnalytics.trackPageEvent(
            PageEnum.createYourWalmartAccount,
            message,
            errorType,
            customParams + listOf("marketingOptIn" to if (binding.marketingOptIn.isChecked) "1" else "0")
        )
    }

    /**
     * Shows at most one phone widget and always hides the other two, using the same flag order as
     * emailOrPhoneField. Example: isFeatureEnabled false, isPhoneEnabled true, isVisible true
     * leaves loginIdComponent visible and countryPhoneField and phoneNumber gone; isVisible false
     * hides all three.
     */
    fun setPhoneVisibility(isVisible: Boolean) {
        if (provide().isFeatureEnabled()) {
            binding.phoneNumber.visibility = View.GONE
            binding.loginIdComponent.visibility = View.GONE
            binding.countryPhoneField.visibility = if (!isVisible) View.GONE else View.VISIBLE
        } else if (provide().isPhoneEnabled()) {
            binding.countryPhoneField.visibility = View.GONE
            binding.loginIdComponent.visibility = if (!isVisible) View.GONE else View.VISIBLE
            binding.phoneNumber.visibility = View.GONE
        } else {
            binding.countryPhoneField.visibility = View.GONE
            binding.loginIdComponent.visibility = View.GONE
            binding.phoneNumber.visibility = if (!isVisible) View.GONE else View.VISIBLE
        }
    }

    /**
     * Returns at once when there is no login identifier, which can only happen in the identity
     * flow because the other flow always builds one from the email field. Otherwise it validates,
     * then either submits or logs and focuses the errors.
     */
    fun onCreateAccountClicked() {
        val identifier = getLoginIdentifier() ?: return
        // Example: identity flow with a phone-number identifier gives "continue"; the same flow
        // with an email identifier and no restriction gives "createAccount".
        val buttonName =
            if (isConfigKEnabled() &&
                (getLoginIdentifier() is IdentityLoginIdentifier.PhoneNumber || isClientIdRestricted())
            ) "continue" else "createAccount"
        // Launched because hasAccountId suspends, so the tap event may be sent after validation
        // and submission below have already run.
        getScope().launch {
            ApiRegistry.getPlatformApi(PageTracker::class.java).trackFragmentEvent(
                this@CreateAccountFragment,
                buttonName,
                CreateAccountPageViewProperties(this@CreateAccountFragment, hasAccountId())
            )
        }
        hideKeyboard()
        // Set before validation so the password rules view reports failures as a submit attempt.
        isSubmitAttempted = true
        val isFormValid: Boolean
        val isIdentifierValid: Boolean
        if (isConfigKEnabled()) {
            // Uses the non-short-circuit and so every validator runs and each invalid field gets
            // its own error, not only the first one found.
            isFormValid = firstNameValidator.validate(binding.firstName) and
                lastNameValidator.validate(binding.lastName) and
                secondLastNameValidator.validate(binding.secondLastName) and
                passwordValidator.validate(passwordBinding.passwordField) and
                (if (isCoreSUP_24_465_RequiredNationalIDC_Enabled) nationalIdValidator.validate(binding.nationalId) else true)
            // Email identifier with a restricted client: the phone field is extra. When
            // CreateUserViewModel.isInvalidFormInput is true for its digits the phone is not
            // checked and counts as valid; otherwise the number is checked for the selected
            // country.
            val currentIdentifier = getLoginIdentifier()
            if (currentIdentifier != null && currentIdentifier is IdentityLoginIdentifier.EmailAddress && isClientIdRestricted()) {
                if (provide().isFeatureEnabled()) {
                    // Both variables hold the same digits-only text of the phone field;
                    // normalizeDigitsOnly drops every non-digit character, so spaces and dashes
                    // from formatting do not affect the length check.
                    val digits = PhoneNumberUtil.normalizeDigitsOnly(AccessibilityHelpers.getText(emailOrPhoneField))
                    val phoneDigits = PhoneNumberUtil.normalizeDigitsOnly(AccessibilityHelpers.getText(emailOrPhoneField))
                    if (CreateUserViewModel.isInvalidFormInput(phoneDigits)) {
                        isIdentifierValid = true
                    } else {
                        // Without a selected country the ISO code is empty, and PhoneNumberUtils2
                        // decides the expected length for it.
                        val isoCode = binding.countryPhoneField.countryPhone.countryInfo?.abbreviation ?: ""
                        if (PhoneNumberUtils2.isValidNumber(digits, isoCode)) {
                            binding.countryPhoneField.error = null
                            isIdentifierValid = true
                        } else {
                            // The error names the expected length for the ISO code, and the same
                            // text is copied into the content description and a hint delegate so
                            // screen readers announce it on the edit text.
                            binding.countryPhoneField.error = StringsHelper.getFormatted(
                                R.string.auth_phone_number_length_error,
                                "phoneLength" to PhoneNumberUtils2.getPhoneLength(isoCode)
                            )
                            binding.countryPhoneField.phoneNumberField.contentDescription =
                                binding.countryPhoneField.error
                            binding.countryPhoneField.phoneNumberField.editText.setAccessibilityDelegate(
                                AccessibilityHelpers.hintDelegate(binding.countryPhoneField.error.toString())
                            )
                            isIdentifierValid = false
                        }
                    }
                } else {
                    // Without the country field, the phone is valid either when isInvalidFormInput
                    // is true for its digits or when the phone validator accepts the field.
                    isIdentifierValid = CreateUserViewModel.isInvalidFormInput(
                        PhoneNumberUtil.normalizeDigitsOnly(AccessibilityHelpers.getText(emailOrPhoneField))
                    ) || footerValidator.validate(emailOrPhoneField)
                }
            } else {
                // With a phone-number identifier the email field becomes the extra required input;
                // an email identifier on an unrestricted client needs no extra check.
                val phoneIdentifier = getLoginIdentifier()
                isIdentifierValid = if (phoneIdentifier != null && phoneIdentifier is IdentityLoginIdentifier.PhoneNumber) {
                    emailValidator.validate(binding.email)
                } else {
                    true
                }
            }
        } else {
            // Outside the identity flow email is always validated, and the national ID, when
            // enabled, is tracked in isIdentifierValid so both flags still gate submission.
            isFormValid = firstNameValidator.validate(binding.firstName) and
                lastNameValidator.validate(binding.lastName) and
                emailValidator.validate(binding.email) and
                passwordValidator.validate(passwordBinding.passwordField) and
                secondLastNameValidator.validate(binding.secondLastName)
            isIdentifierValid = if (isCoreSUP_24_465_RequiredNationalIDC_Enabled) {
                nationalIdValidator.validate(binding.nationalId)
            } else {
                true
            }
        }
        // Valid path: starts the request timer, reads every field, calls createUser, stores a
        // snapshot of the form and returns.
        if (isFormValid and isIdentifierValid) {
            concurrentPerformanceTracker.start()
            val createUserViewModel = viewModel
            val firstName = AccessibilityHelpers.getText(binding.firstName)
            val lastName = AccessibilityHelpers.getText(binding.lastName)
            val secondLastNameText = AccessibilityHelpers.getText(binding.secondLastName)
            // An empty second last name is sent as null, while an empty national ID below is sent
            // as an empty string.
            val secondLastName = if (secondLastNameText.length == 0) null else secondLastNameText
            val emailText = AccessibilityHelpers.getText(binding.email)
            // Only for a phone-number identifier is the email field's text passed as the second
            // createUser argument; otherwise that argument is null.
            val identifierPhone = if (identifier is IdentityLoginIdentifier.PhoneNumber) emailText else null
            // Picks the phone to send. An email identifier sends a phone only for a restricted
            // client, built from whichever phone widget the flags select; a phone-number
            // identifier sends its own phoneAsIdentity; no identifier sends null.
            val phoneNumber: IdentityPhoneNumber? = when (getLoginIdentifier()) {
                is IdentityLoginIdentifier.EmailAddress -> {
                    if (isClientIdRestricted()) {
                        if (provide().isFeatureEnabled()) {
                            val digits = PhoneNumberUtil.normalizeDigitsOnly(AccessibilityHelpers.getText(emailOrPhoneField))
                            if (!CreateUserViewModel.isInvalidFormInput(digits)) {
                                AuthMappingUtils.phoneNumberFrom(binding.countryPhoneField)
                            } else {
                                null
                            }
                        } else if (!provide().isPhoneEnabled()) {
                            // With neither phone flag, the plain phone field's text is paired with
                            // the fixed USA dial and country codes, with no digits check.
                            IdentityPhoneNumber(
                                AccessibilityHelpers.getText(binding.phoneNumber),
                                CountryCode.USA.dialCode,
                                CountryCode.USA.code
                            )
                        } else {
                            // Text and codes come from loginIdComponent, so a missing country
                            // selection yields null dial and ISO codes.
                            val digits = PhoneNumberUtil.normalizeDigitsOnly(AccessibilityHelpers.getText(emailOrPhoneField))
                            if (!CreateUserViewModel.isInvalidFormInput(digits)) {
                                val loginIdComponent = binding.loginIdComponent
                                val text = loginIdComponent.emailOrPhoneTextField.editText.text
                                val selectedCode = loginIdComponent.currentSelectedCountryCode
                                val selectedCodeForIso = loginIdComponent.currentSelectedCountryCode
                                IdentityPhoneNumber(
                                    (text ?: "").toString(),
                                    selectedCode?.dialCode,
                                    selectedCodeForIso?.code
                                )
                            } else {
                                null
                            }
                        }
                    } else {
                        null
                    }
                }
                is IdentityLoginIdentifier.PhoneNumber ->
                    (getLoginIdentifier() as IdentityLoginIdentifier.PhoneNumber).phoneAsIdentity
                null -> null
            }
            val password = AccessibilityHelpers.getText(passwordBinding.passwordField)
            val isMarketingOptIn = binding.marketingOptIn.isChecked
            val page = PageEnum.createYourWalmartAccount
            // The async name is set only for a restricted client; customParams is read again here,
            // so it reflects the identifier at submit time.
            val sendCodeButton = if (isClientIdRestricted()) "sendCode" else null
            val properties = customParams
            val analytics = AnalyticsInformation(
                pageEnum = page,
                customAsyncName = sendCodeButton,
                analyticsAttributes = properties
            )
            val nationalIdText = AccessibilityHelpers.getText(binding.nationalId)
            val nationalId = if (nationalIdText.length == 0) "" else nationalIdText
            createUserViewModel.createUser(
                identifier,
                identifierPhone,
                firstName,
                lastName,
                secondLastName,
                phoneNumber,
                password,
                isMarketingOptIn,
                analytics,
                nationalId
            )

            // Snapshot of the raw form: formArgs is what initPage reads to refill the fields, and
            // the SavedStateHandle copy under "CREATE_ACCOUNT_DATA" can be restored after the
            // process is recreated.
            val formViewModel = viewModel
            val formFirstName = AccessibilityHelpers.getText(binding.firstName)
            val formLastName = AccessibilityHelpers.getText(binding.lastName)
            val formSecondLastName = AccessibilityHelpers.getText(binding.secondLastName)
            // Raw text of the flag-selected phone widget, stored even when that widget is hidden;
            // isPhoneVisible records whether it was shown.
            val formPhone = AccessibilityHelpers.getText(emailOrPhoneField)
            val formEmail = AccessibilityHelpers.getText(binding.email)
            val formPassword = AccessibilityHelpers.getText(passwordBinding.passwordField)
            val isPhoneVisible = if (provide().isFeatureEnabled()) {
                binding.countryPhoneField.visibility == View.VISIBLE
            } else if (provide().isPhoneEnabled()) {
                binding.loginIdComponent.visibility == View.VISIBLE
            } else {
                binding.phoneNumber.visibility == View.VISIBLE
            }
            val formMarketingOptIn = binding.marketingOptIn.isChecked
            // Calling code follows the same flag order: the country field's prefix, an empty
            // string with neither flag, or the loginIdComponent's dial code, which may be null
            // when nothing is selected.
            val callingCode: String? = if (provide().isFeatureEnabled()) {
                binding.countryPhoneField.countryPhone.countryInfo?.phonePrefix
            } else if (!provide().isPhoneEnabled()) {
                ""
            } else {
                binding.loginIdComponent.currentSelectedCountryCode?.dialCode
            }
            // Stays null when neither phone flag is on.
            var isoCode: String? = null
            if (provide().isFeatureEnabled()) {
                isoCode = binding.countryPhoneField.countryPhone.countryInfo?.abbreviation
            } else if (provide().isPhoneEnabled()) {
                isoCode = binding.loginIdComponent.currentSelectedCountryCode?.code
            }
            val formNationalIdText = AccessibilityHelpers.getText(binding.nationalId)
            val formNationalId = if (formNationalIdText.length == 0) "" else formNationalIdText
            val formArgs = CreateAccountFormArgs(
                formFirstName,
                formLastName,
                formSecondLastName,
                callingCode,
                isoCode,
                formPhone,
                isPhoneVisible,
                formEmail,
                formNationalId,
                formPassword,
                formMarketingOptIn
            )
            formViewModel.formArgs = formArgs
            formViewModel.savedStateHandle.set("CREATE_ACCOUNT_DATA", formArgs)
            // Ends here so the error logging and focus steps below run only for an invalid form.
            return
        }
        // Invalid path: optionally scrolls to the password rules, logs one event per failing
        // field, then moves focus to the first field that shows an error.
        if (isSubmitAttemptAllowed()) {
            scrollToPasswordRules()
        }
        // Each validator runs again to decide what to log, and the logged message is the error
        // text it left on the field.
        if (!emailValidator.validate(binding.email)) {
            logCreateAccountError(binding.email.error.toString(), "createAccountError")
        }
        if (!passwordValidator.validate(passwordBinding.passwordField)) {
            logCreateAccountError(passwordBinding.passwordField.error.toString(), "createAccountError")
        }
        if (!firstNameValidator.validate(binding.firstName)) {
            logCreateAccountError(binding.firstName.error.toString(), "createAccountError")
        }
        if (!lastNameValidator.validate(binding.lastName)) {
            logCreateAccountError(binding.lastName.error.toString(), "createAccountError")
        }
        // Second last name and national ID are logged only when their fields are enabled, unlike
        // the validation above, which always checks the second last name.
        if (isConfigX && !secondLastNameValidator.validate(binding.secondLastName)) {
            logCreateAccountError(binding.secondLastName.error.toString(), "createAccountError")
        }
        if (isCoreSUP_24_465_RequiredNationalIDC_Enabled && !nationalIdValidator.validate(binding.nationalId)) {
            logCreateAccountError(binding.nationalId.error.toString(), "createAccountError")
        }
        // Fields are tried in form order; when requestErrorFocus returns true, the method stops so
        // focus stays on that field.
        if (AccessibilityHelpers.requestErrorFocus(binding.firstName, true)) {
            return
        }
        if (AccessibilityHelpers.requestErrorFocus(binding.lastName, true)) {
            return
        }
        if (AccessibilityHelpers.requestErrorFocus(binding.secondLastName, true)) {
            return
        }
        val isEmailIdentifier = identifier is IdentityLoginIdentifier.EmailAddress
        // For a restricted email flow, an error on the phone field moves accessibility focus onto
        // the widget's edit text and, with the country field, re-attaches the error as its hint.
        if (isEmailIdentifier && isClientIdRestricted() && AccessibilityHelpers.requestErrorFocus(emailOrPhoneField, true)) {
            if (provide().isFeatureEnabled()) {
                TextValidators.requestAccessibilityFocus(binding.countryPhoneField.phoneNumberField.editText)
                binding.countryPhoneField.phoneNumberField.editText.setAccessibilityDelegate(
                    AccessibilityHelpers.hintDelegate(binding.countryPhoneField.error.toString())
                )
            } else {
                TextValidators.requestAccessibilityFocus(binding.phoneNumber)
            }
            return
        }
        if (identifier is IdentityLoginIdentifier.PhoneNumber && AccessibilityHelpers.requestErrorFocus(binding.email, true)) {
            return
        }
        // Second check on the country field's border; it applies whenever that field has an error,
        // even if the check above did not.
        if (isEmailIdentifier && isClientIdRestricted() &&
            AccessibilityHelpers.requestErrorFocus(binding.countryPhoneField.borderField, true)
        ) {
            TextValidators.requestAccessibilityFocus(binding.countryPhoneField.phoneNumberField.editText)
            binding.countryPhoneField.phoneNumberField.editText.setAccessibilityDelegate(
                AccessibilityHelpers.hintDelegate(binding.countryPhoneField.error.toString())
            )
            return
        }
        // Neither call returns early, so when both fields have errors the national-ID request runs
        // last.
        AccessibilityHelpers.requestErrorFocus(passwordBinding.passwordField, true)
        AccessibilityHelpers.requestErrorFocus(binding.nationalId, true)
    }

    /**
     * The phone flow uses the customized password label, mobile terms text with three clickable
     * links and the "continue" button text; the email flow uses the default password label, two
     * links and the customized create-account text. LinkMovementMethod is needed for the clickable
     * spans to receive taps.
     */
    fun updateLabels(isPhoneFlow: Boolean) {
        if (isPhoneFlow) {
            passwordBinding.passwordField.label = ApiRegistry.requireApi(AuthCustomization::class.java).passwordLabel()
            binding.termsText.text = Spans.format(
                ApiRegistry.requireApi(AuthCustomization::class.java).mobileTermsText(),
                SpanText.clickable(
                    "termsOfUseTitle",
                    StringsHelper.getString(R.string.auth_terms_of_use),
                    MobileTermsOfUseAction(this)
                ),
                SpanText.clickable(
                    "privacyPolicyTitle",
                    ApiRegistry.requireApi(AuthCustomization::class.java).privacyPolicyTitle(),
                    MobilePrivacyPolicyAction(this)
                ),
                SpanText.clickable(
                    "mobileTerms",
                    StringsHelper.getString(R.string.auth_mobile_terms),
                    MobileTermsAction(this)
                )
            )
            binding.termsText.movementMethod = LinkMovementMethod()
            binding.progressButton.setText(StringsHelper.getString(R.string.auth_create_account_continue))
        } else {
            passwordBinding.passwordField.label = StringsHelper.getString(R.string.auth_password)
            binding.termsText.text = Spans.format(
                ApiRegistry.requireApi(AuthCustomization::class.java).termsText(),
                SpanText.clickable(
                    "termsOfUseTitle",
                    StringsHelper.getString(R.string.auth_terms_of_use),
                    TermsOfUseAction(this)
                ),
                SpanText.clickable(
                    "privacyPolicyTitle",
                    ApiRegistry.requireApi(AuthCustomization::class.java).privacyPolicyTitle(),
                    PrivacyPolicyAction(this)
                )
            )
            binding.termsText.movementMethod = LinkMovementMethod()
            binding.progressButton.setText(
                StringsHelper.getString(ApiRegistry.requireApi(AuthCustomization::class.java).createAccountButtonText())
            )
        }
    }

    /**
     * Scrolls to the top of the rules view and runs the rules against the current password, using
     * isSubmitAttempted.
     */
    fun scrollToPasswordRules() {
        binding.scrollView.smoothScrollTo(0, binding.passwordRulesView.top)
        binding.passwordRulesView.validateRules(passwordValidator, isSubmitAttempted, PasswordRulesCallback(this))
    }

    /**
     * Recomputed on every read; identifierType comes from getLoginIdentifier, which may read the
     * email field, so this needs a live binding. A restricted client adds flowSubType
     * "mandatoryOtpChallengeSignUp" at the end.
     */
    override val customParams: List<Pair<String, Any?>>
        get() {
            val params = listOf(
                "flowType" to source,
                "firstPartyFlag" to "1",
                "clientId" to ApiRegistry.requireApi(AuthConfig::class.java).clientId(),
                "identifierType" to IdentifierTypes.loginIdentifierType(getLoginIdentifier())
            )
            val sessionParams: List<Pair<String, Any?>> = if (provide().isSessionTrackingEnabled()) {
                ApiRegistry.requireApi(SessionConfig::class.java).sessionProperties()
                emptyList()
            } else {
                emptyList()
            }
            val combined = params + sessionParams
            val subTypeParams = ArrayList<Pair<String, Any?>>()
            if (isClientIdRestricted()) {
                subTypeParams.add(Pair("flowSubType", "mandatoryOtpChallengeSignUp"))
            }
            return combined + subTypeParams
        }

    /**
     * Called once from onViewCreated. It moves the base tracker's phases on from those set in
     * onCreateView, writes a diagnostics log event, binds page-view tracking and adds tracking to
     * the bottom sheet's left and right actions.
     */
    override fun setCustomParams(pairs: Array<Pair<String, Any?>>) {
        performanceTracker.startPhase("viewAppeared")
        performanceTracker.endPhase("renderPage")
        ApiRegistry.getPlatformApi(LogSink::class.java).logEvent(
            "CreateAccountEvent",
            DiagnosticMetaData(EventSource.IDENTITY, TAG),
            "Create Account Event Started"
        )

        // hasAccountId is read once before binding, so every page view reported through this
        // binding carries that value.
        getScope().launch {
            val hasAccountId = hasAccountId()
            ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(this@CreateAccountFragment) { pageViewScope ->
                pageViewScope.trackPageView(
                    PageEnum.createYourWalmartAccount,
                    AuthAnalyticsContext.accountContext,
                    null, null,
                    CreateAccountPageView(this@CreateAccountFragment, hasAccountId)
                )
            }
        }
        // Left and right sheet actions send "back" and "close" taps; only tracking is added here.
        BottomSheetUtils.addLeftActionListener(this) { _: View ->
            ApiRegistry.getPlatformApi(PageTracker::class.java).trackFragmentEvent(
                this@CreateAccountFragment,
                "back",
                CreateAccountInteractionParams(this@CreateAccountFragment)
            )
        }
        BottomSheetUtils.addRightActionListener(this) { _: View ->
            ApiRegistry.getPlatformApi(PageTracker::class.java).trackFragmentEvent(
                this@CreateAccountFragment,
                "close",
                CreateAccountEventParams(this@CreateAccountFragment)
            )
        }
    }

    /**
     * Builds the page from customization and flags: header and title, optional info and start-over
     * views, labels, field visibility, keyboard actions per identifier, password rules, marketing
     * opt-in, national ID, back handling, refill from the snapshot, accessibility delegates and
     * the submit listener.
     */
    override fun initPage() {
        // A null customized title falls back to the default string resource.
        var title = ApiRegistry.requireApi(AuthCustomization::class.java).title()
        if (title == null) {
            title = StringsHelper.getString(R.string.auth_create_account_title)
        }
        // Icon and tint fall back to the identifier icon and tint only for a restricted client;
        // otherwise they stay null.
        var headerIcon = ApiRegistry.requireApi(AuthCustomization::class.java).headerIcon()
        if (headerIcon == null) {
            headerIcon = if (isClientIdRestricted()) R.drawable.auth_identifier_icon else null
        }
        var headerIconTint = ApiRegistry.requireApi(AuthCustomization::class.java).headerIconTint()
        if (headerIconTint == null) {
            headerIconTint = if (isClientIdRestricted()) R.attr.auth_identifier_icon_tint else null
        }
        val headerIconSize = ApiRegistry.requireApi(AuthCustomization::class.java).headerIconSize()
        val headerIconTopMargin = ApiRegistry.requireApi(AuthCustomization::class.java).headerIconTopMargin()
        val headerIconBottomMargin = ApiRegistry.requireApi(AuthCustomization::class.java).headerIconBottomMargin()
        // For a restricted client the title shows inside the identifier view and the page title is
        // blank; otherwise only the page title is set.
        val otpLayoutTitle = if (isClientIdRestricted()) title else null
        val changeCtaTitle = when (getLoginIdentifier()) {
            is IdentityLoginIdentifier.PhoneNumber -> StringsHelper.getString(R.string.phone_number)
            is IdentityLoginIdentifier.EmailAddress -> StringsHelper.getString(R.string.email_address)
            null -> null
        } ?: ""
        // Example: with the country field enabled, a phone identifier shows as its country code, a
        // space and its raw value; an email shows only its raw value, and no identifier shows an
        // empty string.
        val accountIdText = if (provide().isFeatureEnabled()) {
            val identifier = getLoginIdentifier()
            if (identifier is IdentityLoginIdentifier.PhoneNumber) {
                "${IdentifierMapper.phoneCountryCode(identifier)} ${IdentifierMapper.rawValue(identifier)}"
            } else {
                identifier?.let { IdentifierMapper.rawValue(it) } ?: ""
            }
        } else {
            getLoginIdentifier()?.let { IdentifierMapper.rawValue(it) } ?: ""
        }
        // The change link is hidden only in the identity flow when an identifier exists and
        // AuthConfig hides the email field.
        val isIdentifierLocked = getLoginIdentifier() != null && isConfigKEnabled() &&
            ApiRegistry.requireApi(AuthConfig::class.java).isEmailFieldHidden()

        val viewArgs = AccountIdentifierView(
            pageIcon = headerIcon,
            pageIconTint = headerIconTint,
            pageIconSize = headerIconSize,
            pageIconTopSpacing = headerIconTopMargin,
            pageTitle = otpLayoutTitle,
            loginIdentifierLabel = changeCtaTitle,
            loginIdentifier = accountIdText,
            showChangeCTA = !isIdentifierLocked,
            showDivider = false
        )
        binding.accountIdentifier.setAccountIdentifierView(viewArgs)
        val pageTitle = if (isClientIdRestricted()) null else title
        setTitle(pageTitle ?: "")

        if (ApiRegistry.requireApi(AuthConfig::class.java).showCreateAccountInfo()) {
            val infoBinding = AuthCreateAccountInfoBinding.inflate(layoutInflater)
            binding.accountIdentifier.addContentView(infoBinding.root)
        }

        // For phone identifiers with the action enabled, adds a message whose "action" span runs
        // IdentifierActionClick, and keeps its layout so a later global error can replace it.
        if (getLoginIdentifier() is IdentityLoginIdentifier.PhoneNumber &&
            ApiRegistry.requireApi(AuthConfig::class.java).isIdentifierActionEnabled()
        ) {
            val actionBinding = AuthCreateAccountActionBinding.inflate(layoutInflater)
            val message = Spans.format(
                R.string.auth_sign_text_start_over,
                SpanTextFactory.create(
                    "action",
                    StringsHelper.getString(R.string.continue_prev_flow),
                    SpannableText.Companion.SpanFactories.ofSpan(IdentifierActionClick(this))
                )
            )
            actionBinding.message.text = message
            actionBinding.message.movementMethod = LinkMovementMethod()
            globalErrorLayout = actionBinding.root
            globalErrorLayout?.let { binding.accountIdentifier.addContentView(it) }
        }

        binding.accountIdentifier.setOnChangeClickListener(ChangeIdentifierClick(this))
        // Custom labels also show the required-fields note; lastNameLabel is given isConfigX so
        // its text can depend on the second last name being shown.
        if (ApiRegistry.requireApi(AuthConfig::class.java).useCustomLabels()) {
            binding.firstName.label = ApiRegistry.requireApi(AuthCustomization::class.java).firstNameLabel()
            binding.lastName.label = ApiRegistry.requireApi(AuthCustomization::class.java).lastNameLabel(isConfigX)
            binding.secondLastName.label = ApiRegistry.requireApi(AuthCustomization::class.java).secondLastNameLabel()
            binding.email.label = ApiRegistry.requireApi(AuthCustomization::class.java).emailLabel()
            binding.requiredFieldsNote.visibility = View.VISIBLE
        } else {
            binding.firstName.label = StringsHelper.getString(R.string.auth_first_name)
            binding.lastName.label = StringsHelper.getString(R.string.auth_last_name)
            binding.secondLastName.label = StringsHelper.getString(R.string.auth_second_last_name)
            binding.email.label = StringsHelper.getString(R.string.email_address)
            binding.requiredFieldsNote.visibility = View.GONE
        }
        // Container and edit text are toggled together so a hidden row cannot keep a visible edit
        // text.
        binding.secondLastName.visibility = if (isConfigX) View.VISIBLE else View.GONE
        binding.secondLastName.editText.visibility = if (isConfigX) View.VISIBLE else View.GONE

        // Only the identity flow branches on identifier type; the other flow prefills the email
        // field and hides the phone.
        if (isConfigKEnabled()) {
            val identifier = getLoginIdentifier()
            if (identifier is IdentityLoginIdentifier.PhoneNumber) {
                // Prefill shows the phone widget disabled and fills it with the identifier's raw
                // value; otherwise the phone widgets stay hidden.
                if (ApiRegistry.requireApi(AuthConfig::class.java).prefillPhoneField()) {
                    configurePhoneField(false)
                    AccessibilityHelpers.setText(
                        emailOrPhoneField,
                        getLoginIdentifier()?.let { IdentifierMapper.rawValue(it) } ?: ""
                    )
                } else {
                    setPhoneVisibility(false)
                }
                updateLabels(true)
                // Keyboard next and enter go on the last visible name field: the second last name
                // when shown, else the last name.
                if (binding.secondLastName.visibility == View.VISIBLE) {
                    AccessibilityHelpers.setOnNextActionListener(binding.secondLastName.editText, SecondLastNameImeAction(this))
                    AccessibilityHelpers.setOnEnterListener(binding.secondLastName.editText, SecondLastNameEnterKey(this))
                } else {
                    AccessibilityHelpers.setOnNextActionListener(binding.lastName.editText, LastNameImeAction(this))
                    AccessibilityHelpers.setOnEnterListener(binding.lastName.editText, LastNameEnterKey(this))
                }
                AccessibilityHelpers.setOnNextActionListener(binding.email.editText, EmailImeAction(this))
                AccessibilityHelpers.setOnEnterListener(binding.email.editText, EmailEnterKey(this))
            } else if (identifier is IdentityLoginIdentifier.EmailAddress) {
                // Either hides the email field or prefills it with the identifier; it is not
                // validated on submit in this branch.
                if (ApiRegistry.requireApi(AuthConfig::class.java).isEmailFieldHidden()) {
                    binding.email.visibility = View.GONE
                } else {
                    AccessibilityHelpers.setText(
                        binding.email,
                        getLoginIdentifier()?.let { IdentifierMapper.rawValue(it) }
                    )
                }
                // A restricted client shows an editable phone field and the phone-flow labels;
                // next and enter on the last name field are hooked only if the phone widget ended
                // up visible.
                if (isClientIdRestricted()) {
                    configurePhoneField(true)
                    updateLabels(true)
                    if (emailOrPhoneField.visibility == View.VISIBLE) {
                        if (binding.secondLastName.visibility == View.VISIBLE) {
                            AccessibilityHelpers.setOnNextActionListener(binding.secondLastName.editText, SecondLastNameNextAction(this))
                            AccessibilityHelpers.setOnEnterListener(binding.secondLastName.editText, SecondLastNameNextKey(this))
                        } else {
                            AccessibilityHelpers.setOnNextActionListener(binding.lastName.editText, LastNameNextAction(this))
                            AccessibilityHelpers.setOnEnterListener(binding.lastName.editText, LastNameNextKey(this))
                        }
                    }
                } else {
                    setPhoneVisibility(false)
                    updateLabels(false)
                }
                // The phone field's keyboard shows a next action, handled by the phone next and
                // enter listeners.
                emailOrPhoneField.editText.imeOptions = EditorInfo.IME_ACTION_NEXT
                AccessibilityHelpers.setOnNextActionListener(emailOrPhoneField.editText, PhoneImeAction(this))
                AccessibilityHelpers.setOnEnterListener(emailOrPhoneField.editText, PhoneEnterKey(this))
                if (provide().isFeatureEnabled()) {
                    // With the country field, its border is made not focusable.
                    binding.countryPhoneField.borderField.setFocusable(View.NOT_FOCUSABLE)
                }
            } else if (isClientIdRestricted()) {
                configurePhoneField(true)
                updateLabels(true)
            } else {
                setPhoneVisibility(false)
                updateLabels(false)
            }
        } else {
            // Outside the identity flow the email field is prefilled from the nav argument, an
            // empty text when it has none, and phone widgets stay hidden.
            AccessibilityHelpers.setText(
                binding.email,
                getLoginIdentifier()?.let { IdentifierMapper.rawValue(it) }
            )
            setPhoneVisibility(false)
            updateLabels(false)
        }
        // Done on the password keyboard runs PasswordDoneAction, and forward focus goes to the
        // checkbox view.
        EditTextExtensions.setOnImeDoneListener(passwordBinding.passwordField.editText, PasswordDoneAction(this))
        passwordBinding.passwordField.nextFocusForwardId = R.id.checkbox

        // The rules adapter, text listener and rules observer are set up only when password rules
        // are enabled; the observer is tied to the view lifecycle.
        if (isSubmitAttemptAllowed()) {
            passwordRulesAdapter = RuleAdapter()
            binding.passwordRulesView.setUp(passwordRulesAdapter)
            binding.passwordRulesView.setOnTextChanged(PasswordTextChanged(this))
            viewModel.passwordRules.observe(viewLifecycleOwner, PasswordRulesObserver(this))
        }
        // Example: opt-in enabled with AuthConfig unchecked gives visible and unchecked; opt-in
        // disabled gives hidden but checked, so createUser then gets true.
        binding.marketingOptIn.visibility = if (!isConfigL) View.VISIBLE else View.GONE
        binding.marketingOptIn.isChecked =
            if (!isConfigL && !ApiRegistry.requireApi(AuthConfig::class.java).isMarketingOptInChecked()) false else true
        binding.marketingOptIn.setOnCheckedChangeListener(MarketingOptInListener(this))
        // The national ID gets its label, visibility and a relayout, then a formatting watcher and
        // NationalIdWatcher; when disabled the field is only hidden.
        if (isCoreSUP_24_465_RequiredNationalIDC_Enabled) {
            val nationalIdField = binding.nationalId
            nationalIdField.label = StringsHelper.getString(R.string.auth_national_id_label)
            nationalIdField.visibility = View.VISIBLE
            nationalIdField.editText.visibility = View.VISIBLE
            nationalIdField.requestLayout()
            AccessibilityHelpers.addTextWatcher(binding.nationalId, FormattingTextWatcher(binding.nationalId.editText))
            AccessibilityHelpers.addTextWatcher(binding.nationalId, NationalIdWatcher(this))
        } else {
            binding.nationalId.visibility = View.GONE
        }
        // Toolbar navigation and system back both call canGoBack; the back callback is tied to
        // viewLifecycleOwner so it goes away with the view.
        val onNavigationClick: (View) -> Unit = { canGoBack() }
        BottomSheetUtils.getToolbar(this)?.setOnNavigationListener(onNavigationClick)

        val onBackPressed: () -> Unit = { canGoBack() }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            FragmentBackPressedCallback(onBackPressed)
        )
        // Restores only text fields from the last valid submit; calling code, ISO code, phone
        // visibility and the marketing choice in the snapshot are not applied here.
        viewModel.formArgs?.let {
            AccessibilityHelpers.setText(binding.firstName, it.firstName)
            AccessibilityHelpers.setText(binding.lastName, it.lastName)
            AccessibilityHelpers.setText(binding.secondLastName, it.secondLastname)
            AccessibilityHelpers.setText(binding.email, it.emailId)
            AccessibilityHelpers.setText(emailOrPhoneField, it.phoneNumber)
            AccessibilityHelpers.setText(binding.nationalId, it.nationalId)
        }

        TextFieldAccessibility.applyAccessibilityDelegate(binding.firstName)
        TextFieldAccessibility.applyAccessibilityDelegate(binding.lastName)
        TextFieldAccessibility.applyAccessibilityDelegate(binding.secondLastName)
        TextFieldAccessibility.applyAccessibilityDelegate(binding.email)
        TextFieldAccessibility.applyAccessibilityDelegate(emailOrPhoneField)
        TextFieldAccessibility.applyAccessibilityDelegate(passwordBinding.passwordField)
        TextFieldAccessibility.applyAccessibilityDelegate(binding.nationalId)

        // The delegate gets the phone field's text as it is during initPage, not later edits.
        AccessibilityCompat.setDelegate(
            binding.countryPhoneField.phoneNumberField.editText,
            LabelAccessibilityDelegate(
                StringsHelper.getString(R.string.phone_number),
                AccessibilityHelpers.getText(binding.countryPhoneField.phoneNumberField)
            )
        )
        binding.progressButton.setOnClickListener(CreateAccountClick(this))
    }

    override val accessibilityAnnouncement: CharSequence get() {
        return StringsHelper.getString(R.string.auth_create_account_title)
    }

    override val pageType: PageEnum get() {
        throw NullPointerException()
    }

    /**
     * Errors for the whole page appear in the identifier view's alert.
     */
    override val alert: Alert get() {
        return binding.accountIdentifier.globalErrorAlertView
    }

    /**
     * Lists the form's interactive views, including both the country field and its inner phone
     * field.
     */
    override val additionalViews: List<View> get() {
        return listOf<View>(
            binding.firstName,
            binding.lastName,
            binding.email,
            emailOrPhoneField,
            binding.countryPhoneField.phoneNumberField,
            binding.countryPhoneField,
            passwordBinding.passwordField,
            binding.marketingOptIn,
            binding.progressButton,
            binding.nationalId
        )
    }

    /**
     * Pops the back stack only when FragmentState reports the fragment active and returns the pop
     * result; otherwise returns false.
     */
    override fun canGoBack(): Boolean {
        return if (FragmentState.isActive(this)) NavigationHelper.find(this).popBackStack() else false
    }

    /**
     * Observed with the view lifecycle, so results arriving while no view exists are not
     * delivered.
     */
    override fun onContentReady() {
        viewModel.createUserResult.observe(viewLifecycleOwner, ::onCreateUser)
    }

    /**
     * LoadingState calls setInteractionEnabled(true) and hides the global error. An ErrorResult is
     * unwrapped: on success the timer moves from "networkCall" to "renderPage" and, only when an
     * identifier exists, onUserCreated runs; on failure the error goes to handleSignUpError. Any
     * other state calls setInteractionEnabled(false).
     */
    private fun onCreateUser(operation: Result2<*>) {
        if (operation is LoadingState) {
            setInteractionEnabled(true)
            binding.accountIdentifier.hideGlobalError()
        } else if (operation is ErrorResult<*>) {
            val outcome = operation.result
            if (outcome.isSuccess()) {
                // Casts the success value to the user identity type; any other payload throws
                // ClassCastException.
                val response = outcome.getOrNull() as CreateUserResponse
                concurrentPerformanceTracker.endPhase("networkCall")
                concurrentPerformanceTracker.startPhase("renderPage")
                if (getLoginIdentifier() != null) {
                    onUserCreated(response, AccessibilityHelpers.getText(passwordBinding.passwordField))
                    setInteractionEnabled(false)
                }
            } else {
                // The error is cast to the failure type before handling, so an error of another
                // type throws ClassCastException.
                handleSignUpError(outcome.error() as Failure)
                setInteractionEnabled(false)
            }
        } else {
            setInteractionEnabled(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is constructed with the fragment and not kept in a field.
        FragmentLifecycleObserver(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is set first because emailOrPhoneField and passwordBinding read it during
        // masking.
        binding = AuthFragmentCreateAccountBinding.inflate(inflater, container, false)
        // Masking runs only when the analytics API is registered; the phone view masked is
        // whichever widget the flags select now.
        val analyticsTracker = ApiRegistry.getApi(AnalyticsTracker::class.java)
        if (analyticsTracker != null) {
            val inputEvent = AddItemInputEvent.SEVERE
            analyticsTracker.maskView(binding.firstName)
            analyticsTracker.maskView(binding.lastName)
            analyticsTracker.maskView(emailOrPhoneField)
            analyticsTracker.maskView(binding.email)
            analyticsTracker.maskView(passwordBinding.passwordField)
            analyticsTracker.maskView(binding.secondLastName)
            analyticsTracker.maskView(binding.nationalId)
        }

        // Timing phases here and in setCustomParams run in sequence across view creation.
        performanceTracker.startPhase("initialize")
        performanceTracker.endPhase("viewAppeared")

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The secure window flag is added on resume and cleared on stop, both skipped on low-RAM
        // devices.
        if (!ApiRegistry.getPlatformApi(PlatformInfo::class.java).isLowRam()) {
            val activity = activity
            if (activity != null) {
                SecureWindowHelper.addSecureFlag(activity)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (!ApiRegistry.getPlatformApi(PlatformInfo::class.java).isLowRam()) {
            val activity = activity
            if (activity != null) {
                SecureWindowHelper.clearSecureFlag(activity)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: initPage sets labels, visibility and listeners before setCustomParams
        // reads customParams, and onContentReady starts observing results last; the optional
        // account-ID fetch only warms the value and discards it.
        ApiRegistry.requireApi(SessionConfig::class.java).onCreateAccountShown()
        initPage()
        setCustomParams(customParams.toTypedArray())
        onContentReady()
        if (provide().isAccountPrefetchEnabled()) {
            getScope().launch {
                ApiRegistry.requireApi(AccountApi::class.java).getAccountId()
            }
        }
    }

    /**
     * Shows the flag-selected phone widget and configures it. countryCode comes from the
     * identifier's phone country code, falling back to PhoneInputState, and is used only by the
     * loginIdComponent branch. isEnabled controls whether the user can edit the phone.
     */
    fun configurePhoneField(isEnabled: Boolean) {
        setPhoneVisibility(true)
        val phoneHint = if (ApiRegistry.requireApi(AuthConfig::class.java).useCustomLabels()) {
            StringsHelper.getString(R.string.auth_mobile_number)
        } else {
            StringsHelper.getString(R.string.phone_number)
        }
        val identifier = getLoginIdentifier()
        val countryCode = CountryCode.CountryCodeLookup.fromString(if (identifier != null) IdentifierMapper.phoneCountryCode(identifier) else null)
            ?: ApiRegistry.requireApi(PhoneInputState::class.java).getCountryCode()
        setPhoneVisibility(true)
        if (provide().isFeatureEnabled()) {
            // The country field starts on the default country with the phone widget's current
            // text, and CountryPhoneBinder wires the country list to it.
            val countries = CountryInfoUtil.loadCountryInfos()
            val defaultCountry = CountryInfoUtil.getDefaultCountryInfo()
            binding.countryPhoneField.hint = phoneHint
            binding.countryPhoneField.countryPhone = CountryPhone(
                defaultCountry,
                AccessibilityHelpers.getText(emailOrPhoneField)
            )
            CountryPhoneBinder.bindPhoneWrapper(binding.countryPhoneField, this, countries)
            emailOrPhoneField.isEnabled = isEnabled
        } else if (provide().isPhoneEnabled()) {
            val isCountryPickerEnabled = ApiRegistry.requireApi(PhoneInputState::class.java).isValid()
            val countryFormats = ApiRegistry.requireApi(PhoneInputState::class.java).getFieldsByCountry()
            val fieldKind = FieldKind.PHONE
            val viewArgs = LoginIdComponentViewArgs(
                phoneHint, phoneHint, fieldKind,
                isEnabled, isCountryPickerEnabled, countryFormats
            )
            // The callback rebuilds the length filter whenever the component reports a max length,
            // falling back to MAX_LOGIN_ID_LENGTH when it reports null.
            binding.loginIdComponent.setLoginIdInputView(
                viewArgs,
                countryCode,
                PhoneNumberFormatter()
            ) { _: String?, _: Int?, maxLength: Int? ->
                emailOrPhoneField.editText.filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(maxLength ?: MAX_LOGIN_ID_LENGTH)
                )
            }
            val field = emailOrPhoneField
            // Revalidates on every text change so the phone error appears or clears while typing.
            field.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    footerValidator.validate(field)
                }
                override fun afterTextChanged(s: Editable?) {}
            })
            field.nextFocusForwardId = R.id.new_password
        } else {
            // The plain phone field is capped at MAX_LOGIN_ID_LENGTH characters, revalidated on
            // each change and formatted by PhoneNumberFormatter.
            emailOrPhoneField.isEnabled = isEnabled
            val field = emailOrPhoneField
            field.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LOGIN_ID_LENGTH))
            field.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    footerValidator.validate(field)
                }
                override fun afterTextChanged(s: Editable?) {}
            })
            field.nextFocusForwardId = R.id.new_password
            field.editText.addTextChangedListener(PhoneNumberFormatter())
        }
    }

    /** The system back's step: leaves the form (see [canGoBack]). */
    internal fun navigateStepC0() {
        canGoBack()
    }

    /** The sheet toolbar's close step: leaves the form as back does. */
    internal fun navigateStepE0() {
        canGoBack()
    }

    /**
     * The start-over layout, if present, is removed before the error shows, so the two do not
     * appear together.
     */
    fun showGlobalErrorMessage(message: String) {
        val layout = globalErrorLayout
        if (layout != null) {
            binding.accountIdentifier.removeContentView(layout)
        }
        binding.accountIdentifier.showGlobalError(message, Alert.AlertType.ALERT_ERROR)
    }

    /**
     * The password field lives inside the password rules view's own binding.
     */
    val passwordBinding
        get() = binding.passwordRulesView.binding

    /**
     * Resolved on every read by flag order, so a flag change between reads can return a different
     * widget.
     */
    val emailOrPhoneField: TextField
        get() = if (provide().isFeatureEnabled()) {
            binding.countryPhoneField.phoneNumberField
        } else if (provide().isPhoneEnabled()) {
            binding.loginIdComponent.emailOrPhoneTextField
        } else {
            binding.phoneNumber
        }

    /**
     * The identity flow returns the nav argument unchanged, possibly null. The other flow keeps it
     * only when the email field is empty or matches its raw value and otherwise builds an
     * EmailAddress from the field. Example: argument "a@x" with field "b@x" gives
     * EmailAddress("b@x"); no argument and an empty field gives an empty EmailAddress, so this
     * flow never returns null.
     */
    fun getLoginIdentifier(): IdentityLoginIdentifier? {
        var identifier: IdentityLoginIdentifier?
        if (isConfigKEnabled()) {
            identifier = navArgs.loginIdentifier
        } else {
            identifier = navArgs.loginIdentifier
            if (AccessibilityHelpers.getText(binding.email).length != 0) {
                val argIdentifier = navArgs.loginIdentifier
                if (argIdentifier?.let { IdentifierMapper.rawValue(it) } !=
                    AccessibilityHelpers.getText(binding.email)
                ) {
                    identifier = null
                }
            }
            if (identifier == null) {
                identifier = IdentityLoginIdentifier.EmailAddress(AccessibilityHelpers.getText(binding.email))
            }
        }
        return identifier
    }

    /**
     * True only when the account ID is non-null and non-empty.
     */
    internal suspend fun hasAccountId(): Boolean {
        val accountId: CharSequence? = ApiRegistry.requireApi(AccountApi::class.java).getAccountId()
        return !(accountId == null || accountId.length == 0)
    }

    /**
     * Reports sign-up timing when tracking allows, then picks the message by failure type, checked
     * in order: network failure, AuthFailure, AuthError, ServerError, then anything else.
     */
    fun handleSignUpError(failure: Failure) {
        if (!isSignUpTrackingDisabled) {
            PerformanceReports.track(
                concurrentPerformanceTracker,
                "Authentication.signUp",
                PageEnum.createYourWalmartAccount,
                AuthAnalyticsContext.accountContext,
                null
            )
        }
        when (failure) {
            is NetworkConnectionFailure<*> -> {
                showMessageAndAnnounce(StringsHelper.getString(R.string.check_connection_error))
            }
            is AuthFailure -> {
                val message = StringsHelper.getString(R.string.error_getting_account_info)
                // The alert's click listener is cleared before the generic message is shown.
                alert.setOnClickListener(null)
                showGlobalErrorMessage(message)
            }
            is AuthError -> {
                // Field errors on the first four fields are cleared before the focus chain runs,
                // which stops at the first request that returns true.
                renewToken(null)
                binding.firstName.error = null
                binding.lastName.error = null
                binding.email.error = null
                passwordBinding.passwordField.error = null
                if (!AccessibilityHelpers.requestErrorFocus(binding.firstName, true) &&
                    !AccessibilityHelpers.requestErrorFocus(binding.lastName, true) &&
                    !AccessibilityHelpers.requestErrorFocus(binding.email, true)
                ) {
                    AccessibilityHelpers.requestErrorFocus(passwordBinding.passwordField, true)
                }
                logCreateAccountError(
                    StringsHelper.getString(R.string.error_getting_account_info), "createAccountError"
                )
            }
            is ServerError -> {
                // A ServerError without a message shows and logs nothing.
                failure.message?.let {
                    showGlobalErrorMessage(it)
                    logCreateAccountError(it, "identityServerError")
                }
            }
            else -> {
                val message = StringsHelper.getString(R.string.error_getting_account_info)
                showGlobalErrorMessage(message)
                logCreateAccountError(message, "identityServerError")
            }
        }
    }

    companion object {
        /**
         * Upper length for the phone input, used as the fixed filter and as the fallback when the
         * login component reports no maximum.
         */
        const val MAX_LOGIN_ID_LENGTH = 14
    }
}
