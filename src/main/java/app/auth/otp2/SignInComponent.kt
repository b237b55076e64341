/*
 * Drives a sign-in form that reads an email-or-phone field, checks it, turns it into an
 * IdentityLoginIdentifier and asks LoginUserViewModel for login or reset options. The signup flag
 * decides whether the loginIdComponentV2 or the loginIdComponent layout is read. Results come back
 * through the on... methods, each of which hands the state to a separate handler object built with
 * this component. OTP and step-up results arrive as Outcome values from the auth component's state
 * flow, collected in stepUpJob; observeMelleRo cancels any earlier collection before it starts a
 * new one, and the branches that finish or hand off the flow cancel and clear it. Analytics pairs
 * from buildAnalyticsParams and buildAuthSubmissionData go on tracking events, validation errors
 * and view-model requests.
 */
package app.auth.otp2

import app.di.service.ServiceLocatorKt.provide

import app.navigation5.SignInActions
import app.auth.util.AnalyticsTracker
import app.auth.util.ContextNames
import app.auth.util.AuthFailureMapper
import app.auth.util.AuthMappingUtils
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.autofill.AutofillManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import app.ui2.AccessibilityHelpers
import app.ui2.AuthErrorMessageMapper
import app.bottomsheet.BottomSheetUtils
import app.ui2.BottomSheetNavigator
import app.ui2.LabelAccessibilityDelegate
import app.ui2.PhoneNumberUtils2
import app.ui2.TextValidators
import com.miroro.analytics.schema.PageEnum
import com.miroro.android.seller.R
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.domain.CountryCode
import com.miroro.glass.auth.domain.CountryInfoUtil
import com.miroro.glass.auth.domain.IdentifierMapper
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.IdentityPhoneNumber
import com.miroro.glass.auth.domain.LoginOptionsResult
import com.miroro.glass.auth.domain.LoginOptionsResultV2
import com.miroro.glass.auth.domain.SignInCredentials
import com.miroro.glass.auth.ui.mellero.data.OtpAuthAnalyticsData
import com.miroro.glass.auth.ui.mellero.data.OtpAuthContext
import accessibility.AccessibilityDelegateHelper
import app.signin.model.SignInContentData
import passkey.AuthOperationHandler
import app.binding4.LoginIdFormBinding
import diagnostics2.DiagnosticMetaData
import app.result.ApiError
import app.result.Result2
import app.analytics.info.AnalyticsInformation
import app.auth2.AuthComponent
import app.auth3.Outcome
import stepupapi.MelleRoApi
import glass.platform.performance.PerformanceTracker
import glass.platform.performance.PerformanceTracking
import glass.platform.performance.PerformanceTrackerKt
import auth.ui.handlers.LoginAnalyticsTags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import links.WebLinksApi
import living.design.widget.Alert
import living.design.widget.textfield.TextField
import events.EventSource
import diagnostics2.LogSink
import password.rules.AuthFlowConfigFactory
import forgotpassword.IdentityNavFactory
import androidx.navigation.fragment.NavHostFragment
import auth.mapper.ValidateOtpResultV2 as PhoneOtpContext
import auth.mapper.ValidateOtpResult as SignInOtpContext
import app.module3.ApiRegistry
import navigation.NavigationRequest
import androidx.core.content.ContextCompat
import auth.otpauth.OtpAuthNavHostInfo
import auth.otpauth.OtpAuthResponse
import auth.otpauth.OtpAuthSuccessResponse
import app.styledtext.StringsHelper
import analytics.pageview.PageTracker
import viewutil.KeyboardHelper
import viewutil.isTouchExplorationEnabled
import app.auth.loginuser.LoginUserViewModel
import app.auth.loginuser.collectLoginOptionsState

/**
 * Binds one fragment, its LoginIdFormBinding and its LoginUserViewModel; the internal constructor
 * restricts creation to this module, and componentTag labels every diagnostic event it logs.
 */
class SignInComponent internal constructor(
    val componentTag: String,
    val fragment: Fragment,
    tracker: PerformanceTracker.ConcurrentPerformanceTracker,
    val performanceMetrics: PerformanceTracking,
    val signInViewModel: LoginUserViewModel,
    val credentialManager: AuthOperationHandler,
    val binding: LoginIdFormBinding,
    val authRepository: SignInActions
) {
    /**
     * Exposes the concurrent tracker as a plain PerformanceTracker; it is started in the
     * email-only path of validateAndContinue and in the legacy reset path.
     */
    internal val performanceTracker: PerformanceTracker = tracker
    /**
     * Computed once, on first read, by DefaultTokenSupplier given this component, then fixed for
     * the component's life; it goes into the auth submission data and the passkey request.
     */
    val flowType: String by lazy(DefaultTokenSupplier(this))
    /**
     * When set, buildAnalyticsParams reports the module fields and pageLoadFromTempo true; when
     * null it reports the shorter set with pageLoadFromTempo false.
     */
    var moduleInfo: SignInContentData? = null
    /**
     * Lazily built on first use, like the five below: emailValidator serves isEmailValid(true),
     * emailPatterns serves buildLoginIdentifier and isEmailValid(false), inputValidator serves
     * isTextFieldValid, phonePatterns serves buildLoginIdentifier, phoneValidator serves
     * isPhoneValid(true) and phoneLengthPatterns serves isPhoneValid(false).
     */
    val emailValidator by lazy(EmailContactSupplierAlt)
    val emailPatterns by lazy(EmailContactSupplier)
    val inputValidator by lazy(PhoneNumberHintLambda)
    val phonePatterns by lazy(PhoneNumberLambda)
    val phoneValidator by lazy(LoginIdAnalyticsLambda)
    val phoneLengthPatterns by lazy(LoginIdTrackingLambda)
    /**
     * The coroutine that collects the auth state flow; null whenever no collection is running, and
     * every path that cancels it also sets it back to null.
     */
    var stepUpJob: Job? = null
    /**
     * Copied from the prefilled credentials in prefillCredentials.
     */
    var password: String? = null

    /**
     * Reports the operation against the signInOrCreateAccount page in the account context; the
     * error goes into the tags and stays null for a success.
     */
    internal fun trackSignInPerformance(tracker: PerformanceTracker, operation: String, error: ApiError? = null) {
        PerformanceTrackerKt.track(tracker, operation, PageEnum.signInOrCreateAccount, ContextNames.accountContext, LoginAnalyticsTags(null, error))
    }

    /**
     * Builds the pairs when called, so the identifierType reflects the field's content at that
     * moment; validateAndContinue calls this on each press, which keeps the tag current.
     */
    fun setupContinueButton() {
        val params: List<Pair<String, Any?>> = buildAnalyticsParams().plus(listOf<Pair<String, Any?>>(
            Pair("identifierType", AuthMappingUtils.loginIdentifierType(buildLoginIdentifier())),
            Pair("checkStatus", "unChecked")))
        ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(binding.progressButton, "continue", PairsTrackingLambda(this, params))
    }

    /**
     * Attaches the privacy-policy click tracking to the header text view.
     */
    fun setupPrivacyPolicyClick() {
        ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(binding.headerText, "onPrivacyPolicyMeasuresClick", OwnerTrackingLambda(this))
    }

    /**
     * Validates the active text field with inputValidator; used for phone input when the signup
     * flag is off.
     */
    fun isTextFieldValid(): Boolean {
        return inputValidator.validate(getEmailOrPhoneTextField())
    }

    /**
     * Logs a diagnostic event, then runs the V2 OTP coroutine in the fragment's lifecycleScope, so
     * the work is cancelled when the fragment is destroyed.
     */
    fun launchSignInComponentFromLoginOption(loginId: String? = null, result: LoginOptionsResultV2, analyticsData: OtpAuthAnalyticsData = OtpAuthAnalyticsData(), failureAnalyticsData: OtpAuthAnalyticsData = OtpAuthAnalyticsData()) {
        ApiRegistry.getPlatformApi(LogSink::class.java).logEvent(
            "NewComponentCrashDetection",
            DiagnosticMetaData(EventSource.IDENTITY, componentTag),
            "NewComponentCrashDetection: $componentTag launchSignInComponentFromLoginOption()"
        )
        fragment.lifecycleScope.launch { otpAuthV2Coroutine(loginId, result, analyticsData, failureAnalyticsData, this@SignInComponent) }
    }

    /**
     * Same as the V2 launcher but for the older LoginOptionsResult, and it also passes a context
     * string and an optional phone number to the V1 coroutine.
     */
    fun launchLegacySignInComponent(context: String, phoneNumber: String? = null, result: LoginOptionsResult, analyticsData: OtpAuthAnalyticsData = OtpAuthAnalyticsData(), failureAnalyticsData: OtpAuthAnalyticsData = OtpAuthAnalyticsData()) {
        ApiRegistry.getPlatformApi(LogSink::class.java).logEvent(
            "NewComponentCrashDetection",
            DiagnosticMetaData(EventSource.IDENTITY, componentTag),
            "NewComponentCrashDetection: $componentTag launchSignInComponentFromLoginOption(Deprecated)"
        )
        fragment.lifecycleScope.launch { otpAuthV1Coroutine(context, phoneNumber, result, analyticsData, failureAnalyticsData, this@SignInComponent) }
    }

    /**
     * Acts only while touch exploration is on. It moves focus to the input after a delay, gives
     * the text field's EditText a delegate that reads the sign-in label with the current text, and
     * gives the input a hint delegate carrying the error message; the !! throws if the text field
     * has no EditText.
     */
    fun announceFieldError(inputView: EditText, message: String) {
        if (fragment.requireActivity().isTouchExplorationEnabled()) {
            AccessibilityHelpers.focusDelayed(inputView)
            val editText = getEmailOrPhoneTextField().editText

            AccessibilityDelegateHelper.setDelegate(editText!!, LabelAccessibilityDelegate(
                StringsHelper.getString(R.string.sign_in_component_label), inputView.text.toString()
            ))

            inputView.accessibilityDelegate = AccessibilityHelpers.hintDelegate(message)
        }
    }

    /**
     * Fills the identifier field and keeps the password. An empty loginId is treated as missing,
     * so "" falls back to the display value of the identifier built from the field's current text;
     * if neither exists, null is passed to setText.
     */
    fun prefillCredentials(credentials: SignInCredentials) {
        val emailOrPhoneTextField = getEmailOrPhoneTextField()
        val loginId: String? = if (credentials.loginId?.length == 0) null else credentials.loginId
        val loginIdentifier = buildLoginIdentifier()
        val prefill: String? = loginId ?: (if (loginIdentifier != null) IdentifierMapper.displayValue(loginIdentifier) else null)
        AccessibilityHelpers.setText(emailOrPhoneTextField, prefill)
        password = credentials.password

        // A country code that the lookup cannot resolve falls back to USA; the V2 layout then
        // receives the country info and its prefix selector the abbreviation, while the legacy
        // layout only gets a default country code.
        if (LoginUserViewModel.isLoginEnabled()) {
            val code: CountryCode? = CountryCode.CountryCodeLookup.fromString(credentials.countryCode)
            signInViewModel.countryCode = code ?: CountryCode.USA

            if (LoginUserViewModel.isSignupEnabled()) {
                val fieldWrapper = binding.loginIdComponentV2.countryPhoneNumberFieldWrapper
                val countryInfo = CountryInfoUtil.toCountryInfo(signInViewModel.countryCode)
                fieldWrapper.countryInfo = countryInfo
                val countryPrefixController = fieldWrapper.prefixController
                countryPrefixController?.setValue(countryInfo.abbreviation)
            } else {
                binding.loginIdComponent.setDefaultCountryCode(signInViewModel.countryCode)
            }
        }
    }

    /**
     * Hides the keyboard and refreshes the continue-button tracking before validating, so both
     * happen even when validation fails.
     */
    fun validateAndContinue() {
        fragment.view?.let { KeyboardHelper.hideKeyboard(it) }
        setupContinueButton()

        if (LoginUserViewModel.isLoginEnabled()) {
            val isValid = when {
                // Phone-like input under the signup flag is checked with symbols stripped against
                // the selected country. For example, a number too short for the chosen country
                // shows error_4, formatted with that country's phoneLength, both through
                // showValidationError and as the V2 field error. Without signup, isTextFieldValid
                // decides.
                TextValidators.isPhoneNumber(getInputText()) -> when {
                    LoginUserViewModel.isSignupEnabled() && !PhoneNumberUtils2.isValidNumber(
                        TextValidators.stripSymbols(getInputText()), getSelectedCountryCode() ?: ""
                    ) -> {
                        val formatted = StringsHelper.getFormatted(R.string.login_fragment_error_4, Pair("phoneLength", PhoneNumberUtils2.getPhoneLength(getSelectedCountryCode())))
                        showValidationError(formatted)
                        binding.loginIdComponentV2.setError(formatted)
                        false
                    }
                    LoginUserViewModel.isSignupEnabled() || isTextFieldValid() -> true
                    else -> {
                        showValidationError(StringsHelper.getString(R.string.sign_in_component_error))
                        false
                    }
                }

                // Email-like input under signup is matched against emailPatterns and, on failure,
                // also marks the V2 field; without signup, emailValidator decides.
                TextValidators.isEmail(getInputText()) -> when {
                    LoginUserViewModel.isSignupEnabled() && !isEmailValid(false) -> {
                        val message = StringsHelper.getString(R.string.login_fragment_error_2)
                        showValidationError(message)
                        binding.loginIdComponentV2.setError(message)
                        false
                    }
                    LoginUserViewModel.isSignupEnabled() || isEmailValid(true) -> true
                    else -> {
                        showValidationError(StringsHelper.getString(R.string.login_fragment_error_2))
                        false
                    }
                }

                else -> when {
                    // Input that is neither phone-like nor email-like: under signup it only has to
                    // match phoneLengthPatterns; without signup it must pass phoneValidator and
                    // then emailValidator, and each failure shows its own message.
                    LoginUserViewModel.isSignupEnabled() && !isPhoneValid(false) -> {
                        val message = StringsHelper.getString(R.string.login_fragment_error_5)
                        showValidationError(message)
                        binding.loginIdComponentV2.setError(message)
                        false
                    }
                    LoginUserViewModel.isSignupEnabled() -> true
                    !isPhoneValid(true) -> {
                        showValidationError(StringsHelper.getString(R.string.login_fragment_error_5))
                        false
                    }
                    isEmailValid(true) -> true
                    else -> {
                        showValidationError(StringsHelper.getString(R.string.login_fragment_error_2))
                        false
                    }
                }
            }

            // On failure no request is sent; only a diagnostic event is logged.
            if (!isValid) {
                ApiRegistry.getPlatformApi(LogSink::class.java).logEvent("LoginEvent", DiagnosticMetaData(EventSource.IDENTITY, componentTag), "Phone or Email validation has failed")
                return
            }

            // Clears a V2 error left by an earlier failed attempt once the input passes.
            if (LoginUserViewModel.isSignupEnabled()) {
                binding.loginIdComponentV2.setError(null)
            }

            // The validators and the identifier patterns are separate checks, so input that passed
            // can still give null here; it then shows error_5 and sends no request.
            val identifier = buildLoginIdentifier()
            if (identifier != null) {
                // The raw input goes only into the error attributes, which accompany a failed
                // request.
                val params = buildAnalyticsParams().plus(Pair("identifierType", AuthMappingUtils.loginIdentifierType(identifier)))
                val event = AnalyticsInformation(
                    PageEnum.signInOrCreateAccount,
                    analyticsAttributes = params,
                    additionalErrorAnalyticsAttributes = listOf(Pair("errorDetails", getInputText()))
                )
                // Stored on the view model before the fetch so that the result handlers can read
                // which identifier was submitted.
                signInViewModel.identityLoginIdentifier = identifier
                signInViewModel.fetchLoginOptionsForIdentifier(identifier, event)
            } else {
                showValidationError(StringsHelper.getString(R.string.login_fragment_error_5))
            }
        } else if (isEmailValid(true)) {
            performanceTracker.start()
            performanceTracker.startPhase("initialize")
            performanceTracker.startPhase("networkCall")
            signInViewModel.identityLoginIdentifier = buildLoginIdentifier()
            signInViewModel.getLoginOptions2(getInputText())
        } else {
            // A failed email check shows the generic error and moves focus to the field.
            showValidationError(StringsHelper.getString(R.string.login_fragment_error))
            AccessibilityHelpers.requestErrorFocus(getEmailOrPhoneTextField(), true)
        }
    }

    /**
     * Records an authError page event with identifierInvalid codes and the raw input, then handles
     * focus for screen readers. It never puts the message on the field itself; the signup branches
     * of validateAndContinue do that with setError.
     */
    fun showValidationError(message: String) {
        val params = buildAnalyticsParams().plus(listOf<Pair<String, Any?>>(
            Pair("errorCode", "identifierInvalid"),
            Pair("error", "identifierInvalid"),
            Pair("errorDetails", getInputText())))
        AnalyticsTracker.trackPageEvent(PageEnum.signInOrCreateAccount,
            message, "authError", params)
        if (fragment.requireActivity().isTouchExplorationEnabled()) {
            if (LoginUserViewModel.isSignupEnabled()) {
                // announceFieldError checks touch exploration again, so this call only runs its
                // steps under the same condition.
                announceFieldError(getEmailOrPhoneEditText(), message)
            } else {
                AccessibilityHelpers.focusDelayed(binding.loginIdComponent)
            }
        }
    }

    /**
     * With moduleInfo set, it yields eight module and page pairs; without it, three:
     * pageLoadFromTempo false, pageName and flowSubType authIntro. The pairs of
     * buildAuthSubmissionData follow in both cases.
     */
    fun buildAnalyticsParams(): List<Pair<String, Any?>> {
        val fullParams = mutableListOf<Pair<String, Any?>>()
        moduleInfo?.let {
            fullParams.add(Pair("pageLoadFromTempo", true))
            fullParams.add(Pair("moduleName", "SignInModule"))
            fullParams.add(Pair("moduleId", ""))
            fullParams.add(Pair("moduleVersion", null.toString()))
            fullParams.add(Pair("moduleType", ""))
            fullParams.add(Pair("moduleZone", ""))
            fullParams.add(Pair("pageName", PageEnum.signInOrCreateAccount.name))
            fullParams.add(Pair("flowSubType", "authIntro"))
        } ?: run {
            fullParams.add(Pair("pageLoadFromTempo", false))
            fullParams.add(Pair("pageName", PageEnum.signInOrCreateAccount.name))
            fullParams.add(Pair("flowSubType", "authIntro"))
        }
        fullParams.addAll(buildAuthSubmissionData())
        return fullParams
    }

    /**
     * The passkey path needs its flag and API level 28 or higher; otherwise, with the CCM flag,
     * credentials are fetched on the IO dispatcher in the view's lifecycle scope, which needs the
     * fragment's view to exist; with neither, only a log entry is written.
     */
    fun startCredentialManager() {
        if (provide().isCredentialManagerEnabled() && Build.VERSION.SDK_INT >= 28) {
            val authEvent = AnalyticsInformation(PageEnum.signInOrCreateAccount, analyticsAttributes = listOf(Pair("flowType", flowType)))
            credentialManager.requestPasskey(authEvent, null)
        } else if (provide().isCcmEnabled()) {
            fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { CredentialRetrievalCoroutine(this@SignInComponent, null).invoke() }
        } else {
            logCredentialError("CredentialManager: CredentialManager CCM not enabled")
        }
    }

    fun setupResetPassword() {
        // Tracking is attached before any validation, so it runs even for empty input.
        ApiRegistry.getPlatformApi(PageTracker::class.java).trackFragmentEvent(fragment, "resetYourPassword", OwnerTrackingLambdaCopy(this))
        if (LoginUserViewModel.isLoginEnabled()) {
            val identifier = buildLoginIdentifier()
            if (identifier != null) {
                val event = AnalyticsInformation(
                    PageEnum.signInOrCreateAccount,
                    analyticsAttributes = buildAnalyticsParams(),
                    additionalErrorAnalyticsAttributes = listOf(Pair("errorDetails", getInputText()))
                )
                // Collects the login-options state on the IO dispatcher in the view model's scope,
                // so it outlives this fragment's view.
                signInViewModel.scope.launch(Dispatchers.IO) { collectLoginOptionsState(identifier, event, signInViewModel) }
            } else {
                showValidationError(StringsHelper.getString(R.string.login_fragment_error_5))
            }
        } else if (getInputText().length > 0) {
            performanceTracker.start()
            signInViewModel.getResetOptions(getInputText())
        } else {
            showValidationError(StringsHelper.getString(R.string.login_fragment_error_5))
        }
        // Clears the alert on every path, including the ones that just reported a validation
        // error.
        AccessibilityHelpers.clearAlert(binding.alert)
    }

    /**
     * Every read of the input goes through this or getEmailOrPhoneTextField, so the signup flag
     * alone decides which layout is live.
     */
    fun getEmailOrPhoneEditText(): EditText {
        return if (LoginUserViewModel.isSignupEnabled()) {
            binding.loginIdComponentV2.emailOrPhoneEditText
        } else {
            binding.loginIdComponent.emailOrPhoneEditText
        }
    }

    fun getEmailOrPhoneTextField(): TextField {
        return if (LoginUserViewModel.isSignupEnabled()) {
            binding.loginIdComponentV2.emailOrPhoneTextField
        } else {
            binding.loginIdComponent.emailOrPhoneTextField
        }
    }

    /**
     * Returned in the order alert, identifier field, checkbox, continue button.
     */
    fun getInputViews(): List<View> {
        val layout = binding
        return listOf(layout.alert, getEmailOrPhoneTextField(), layout.checkBox, layout.progressButton)
    }

    /**
     * Email patterns are tried first, so input matching both pattern sets becomes an EmailAddress.
     * The international-number check runs only under signup; without it, only phonePatterns can
     * yield a PhoneNumber.
     */
    fun buildLoginIdentifier(): IdentityLoginIdentifier? {
        val input = getInputText()
        val isInternationalPhone: Boolean

        isInternationalPhone = if (LoginUserViewModel.isSignupEnabled()) {
            val cleanedInput = TextValidators.stripSymbols(input)
            val countryCode = getSelectedCountryCode()
            PhoneNumberUtils2.isValidNumber(cleanedInput, countryCode ?: "")
        } else {
            false
        }

        return if (AuthFlowConfigFactory.matchesAny(input, emailPatterns)) {
            IdentityLoginIdentifier.EmailAddress(input)
        } else if (AuthFlowConfigFactory.matchesAny(input, phonePatterns) || isInternationalPhone) {
            // Under signup the dial prefix comes from the V2 country picker and can be null;
            // otherwise it is the view model's country dial code, and the country code is null
            // because getSelectedCountryCode returns null.
            val dialNumber = if (LoginUserViewModel.isSignupEnabled()) {
                binding.loginIdComponentV2.getSelectedCountry()?.phonePrefix
            } else {
                val countryCode = signInViewModel.countryCode
                countryCode.dialCode
            }
            val countryCode = getSelectedCountryCode()
            IdentityLoginIdentifier.PhoneNumber(IdentityPhoneNumber(input, dialNumber, countryCode))
        } else {
            null
        }
    }

    /**
     * Returns flowType, firstPartyFlag and clientId. For example, with authArgs null,
     * firstPartyFlag is "0" and clientId "3p"; with authArgs for a first-party user they become
     * "1" and "1p".
     */
    fun buildAuthSubmissionData(): List<Pair<String, Any?>> {
        val flowData = mutableListOf<Pair<String, Any?>>()
        flowData.add(Pair("flowType", flowType))
        val authArgs = signInViewModel.authArgs
        val firstPartyFlag = if (authArgs != null && !authArgs.isThirdPartyUser) "1" else null
        flowData.add(Pair("firstPartyFlag", firstPartyFlag ?: "0"))
        val clientArgs = signInViewModel.authArgs
        val clientId = if (clientArgs != null && !clientArgs.isThirdPartyUser) "1p" else null
        flowData.add(Pair("clientId", clientId ?: "3p"))
        val identifierParams: List<Pair<String, Any?>> = if (provide().isIdentifierTrackingEnabled()) {
            (if (buildLoginIdentifier() != null) emptyList<Pair<String, Any?>>() else null) ?: emptyList()
        } else {
            emptyList()
        }
        flowData.addAll(identifierParams)
        return flowData
    }

    /** The flow pairs of [buildAuthSubmissionData] that carry a value, as the OTP analytics data takes them. */
    fun buildFlowParams(): List<Pair<String, Any>> =
        buildAuthSubmissionData().mapNotNull { (key, value) -> value?.let { key to it } }

    /**
     * Builds the identity navigation request from the identifier, the phone-info flag and the
     * analytics data, after logging a diagnostic event.
     */
    fun handleOtpValidationResult(navHostInfo: OtpAuthNavHostInfo?, loginIdentifier: IdentityLoginIdentifier, shouldFetchPhoneInfo: Boolean, analyticsData: OtpAuthAnalyticsData) {
        ApiRegistry.getPlatformApi(LogSink::class.java).logEvent(
            "NewComponentCrashDetection",
            DiagnosticMetaData(EventSource.IDENTITY, componentTag),
            "NewComponentCrashDetection: $componentTag handleValidateOtpResult -"
        )

        val request = IdentityNavFactory.buildIdentityNav(loginIdentifier, shouldFetchPhoneInfo, analyticsData)

        // With host info, the host's back stack is popped first when asked and the request opens
        // inside that host; a null host means no navigation, and stepUpJob keeps running on this
        // branch.
        if (navHostInfo != null) {
            val popCurrent: Boolean = navHostInfo.popBackStack
            val navHost = navHostInfo.stateNavHostFragment
            if (popCurrent && navHost != null) {
                navHost.navController.popBackStack()
            }
            if (navHost != null) {
                BottomSheetNavigator.navigateInHost(navHost, request)
            }
        } else {
            // Without host info, the status collection ends before navigating from the fragment's
            // own nav controller.
            stepUpJob?.cancel(null)
            stepUpJob = null
            BottomSheetNavigator.navigate(fragment, NavHostFragment.findNavController(fragment), request)
        }
    }

    /**
     * True selects the lazily built validator applied to the text field; false matches the raw
     * text against emailPatterns.
     */
    fun isEmailValid(usePatternValidator: Boolean): Boolean {
        return if (usePatternValidator) {
            emailValidator.validate(getEmailOrPhoneTextField())
        } else {
            AuthFlowConfigFactory.matchesAny(AccessibilityHelpers.getText(getEmailOrPhoneTextField()), emailPatterns)
        }
    }

    /**
     * True selects phoneValidator; false matches the raw text against phoneLengthPatterns.
     */
    fun isPhoneValid(usePatternValidator: Boolean): Boolean {
        return if (usePatternValidator) {
            phoneValidator.validate(getEmailOrPhoneTextField())
        } else {
            AuthFlowConfigFactory.matchesAny(AccessibilityHelpers.getText(getEmailOrPhoneTextField()), phoneLengthPatterns)
        }
    }

    /**
     * Reads the V2 picker in both cases but returns null unless the signup flag is on, so callers
     * get a country code only with the V2 layout.
     */
    fun getSelectedCountryCode(): String? {
        val abbreviation = binding.loginIdComponentV2.getSelectedCountry()?.abbreviation
        return if (LoginUserViewModel.isSignupEnabled()) abbreviation else null
    }

    /**
     * Cancels any earlier status collection, then starts two coroutines: one opens the step-up
     * screen and one collects the auth state. Only the collector is stored in stepUpJob, so
     * cancelling it leaves the navigation coroutine running.
     */
    fun observeMelleRo(context: OtpAuthContext, navHostInfo: OtpAuthNavHostInfo?) {
        stepUpJob?.cancel(null)
        stepUpJob = null

        // Opens the step-up screen provided by the step-up auth API
        fragment.lifecycleScope.launch {
            val destination = ApiRegistry.getApi(MelleRoApi::class.java).createDestination()
            // A null destination means nothing opens, while the collection below still starts.
            if (destination != null) {
                val navOptions = NavOptions.Builder()
                    .setEnterAnim(R.anim.identity_nav_enter)
                    .setExitAnim(R.anim.identity_nav_exit)
                    .setPopEnterAnim(R.anim.identity_nav_pop_enter)
                    .setPopExitAnim(R.anim.identity_nav_pop_exit)
                    .build()
                // The request targets the destination's graph and carries its host fragment's
                // graph id and arguments; the nav-host handling matches handleOtpValidationResult.
                val request = NavigationRequest(destination.graphId(), destination.hostFragment().graphId(), destination.hostFragment().arguments, navOptions)
                if (navHostInfo != null) {
                    val navHost = navHostInfo.stateNavHostFragment
                    if (navHostInfo.popBackStack && navHost != null) {
                        navHost.navController.popBackStack()
                    }
                    if (navHost != null) {
                        BottomSheetNavigator.navigateInHost(navHost, request)
                    }
                } else {
                    BottomSheetNavigator.navigate(fragment, NavHostFragment.findNavController(fragment), request)
                }
            }
        }
        stepUpJob = fragment.lifecycleScope.launch {
            // collectLatest cancels the previous handler call when a newer status arrives, so
            // onMelleRoStateChanged must tolerate being interrupted partway.
            ApiRegistry.getApi(AuthComponent::class.java).getAuthStateFlow().collectLatest(::onMelleRoStateChanged)
        }
    }

    /**
     * Called from the stepUpJob collector, so cancelling stepUpJob here cancels the collection
     * that delivered this call; the lines that follow still run because none of them suspends.
     */
    fun onMelleRoStateChanged(status: Outcome) {
        ApiRegistry.getPlatformApi(LogSink::class.java).logEvent(
            "NewComponentCrashDetection",
            DiagnosticMetaData(EventSource.IDENTITY, componentTag),
            "NewComponentCrashDetection: $componentTag onMelleRoStateChanged - ${status.javaClass.name}"
        )

        when (status) {
            is Outcome.Success -> {
                val result = status.result
                // Credentials are saved only for an OTP success response with the CCM flag on; any
                // success still ends the collection and closes the sheet.
                if (result is OtpAuthSuccessResponse) {
                    if (provide().isCcmEnabled()) {
                        val username = IdentifierMapper.displayValue(result.loginIdentifier)
                        val savedPassword = result.password
                        // A missing saved password becomes an empty string before it is handed to
                        // the save task.
                        val passwordValue = if (savedPassword != null) savedPassword else ""
                        val credentialType = IdentifierMapper.toAnalyticsString(result.loginIdentifier)

                        // The autofill service can be missing, in which case the commit is
                        // skipped; commit tells autofill that the form was submitted.
                        val autofillManager = ContextCompat.getSystemService(fragment.requireContext(), AutofillManager::class.java)
                        autofillManager?.commit()

                        // Saving runs in the fragment's lifecycleScope, so it stops if the
                        // fragment is destroyed.
                        fragment.lifecycleScope.launch(block = SaveCredentialTask(fragment, username, credentialType, passwordValue))
                    }
                }
                // Signed in (the auth component reports its sign-ins with their UserIdentity): the
                // status collection stops and the sheet that holds the flow closes.
                stepUpJob?.cancel(null)
                stepUpJob = null
                BottomSheetUtils.dismissBottomSheet(fragment)
            }
            is Outcome.Cancelled -> {
                val reason = status.reason
                if (reason is OtpAuthResponse<*>) {
                    ApiRegistry.getPlatformApi(LogSink::class.java).logEvent(
                        "NewComponentCrashDetection",
                        DiagnosticMetaData(EventSource.IDENTITY, componentTag),
                        "NewComponentCrashDetection: $componentTag handleOtpAuthResponse - ${reason.javaClass.name}"
                    )
                    val otpContext = reason.response
                    val navHostInfo = reason.otpAuthNavHostInfo
                    // An OtpAuthContext starts another step-up round, replacing this collection;
                    // both validate-OTP result types go to the identity navigation with the same
                    // fields; any other response type does nothing and the collection keeps
                    // running.
                    if (otpContext is OtpAuthContext) {
                        observeMelleRo(otpContext, navHostInfo)
                    } else if (otpContext is SignInOtpContext) {
                        handleOtpValidationResult(navHostInfo, reason.loginIdentifier, reason.shouldFetchPhoneInfo, reason.otpAuthAnalyticsData)
                    } else if (otpContext is PhoneOtpContext) {
                        handleOtpValidationResult(navHostInfo, reason.loginIdentifier, reason.shouldFetchPhoneInfo, reason.otpAuthAnalyticsData)
                    }
                } else {
                    // A cancellation without an OTP response ends the collection and leaves the UI
                    // unchanged.
                    stepUpJob?.cancel(null)
                    stepUpJob = null
                }
            }
            is Outcome.Error -> {
                // An error ends the collection without showing anything; other outcomes are
                // ignored.
                stepUpJob?.cancel(null)
                stepUpJob = null
            }
            else -> {}
        }
    }

    /**
     * Writes the message under the RequestSmartLockCredentialEvent name.
     */
    fun logCredentialError(message: String) {
        ApiRegistry.getPlatformApi(LogSink::class.java).logEvent("RequestSmartLockCredentialEvent", DiagnosticMetaData(EventSource.IDENTITY, componentTag), message)
    }

    /**
     * Text of whichever field the signup flag selects.
     */
    fun getInputText(): String {
        return AccessibilityHelpers.getText(getEmailOrPhoneTextField())
    }

    fun openWebUrl() {
        // Uses the registered WebLinksApi if there is one, otherwise creates one through
        // Class.newInstance, then opens its URL with a VIEW intent.
        val registeredApi = ApiRegistry.findApi(WebLinksApi::class.java)
        val webUrlProvider = (if (registeredApi == null) WebLinksApi::class.java.newInstance() else registeredApi) as WebLinksApi
        val intent = Intent("android.intent.action.VIEW", Uri.parse(webUrlProvider.url()))
        fragment.startActivity(intent)
    }

    /**
     * AuthFailure values get a mapped message and every other ApiError gets the generic one; an
     * expired phone verification is shown as a warning, all others as errors.
     */
    fun showAuthFailure(error: ApiError) {
        val message: String
        if (error is AuthFailure) {
            message = AuthErrorMessageMapper.map(error)
        } else {
            message = StringsHelper.getString(R.string.login_fragment_message_2)
        }
        when (error) {
            is AuthFailure.PhoneVerificationExpired -> {
                AccessibilityHelpers.showAlert(binding.alert, message, Alert.AlertType.ALERT_WARNING, null, true)
            }
            else -> {
                AccessibilityHelpers.showAlert(binding.alert, message, Alert.AlertType.ALERT_ERROR, null, true)
            }
        }
    }

    @Deprecated(message = "Use parseGetLoginOptionV2Failure", replaceWith = ReplaceWith("parseGetLoginOptionV2Failure()"))
    fun handleLoginOptionsFailure(result: AuthFailure) {
        // A display-message failure with a null message shows and logs nothing; every other
        // failure shows the generic message and is logged.
        when (result) {
            is AuthFailure.ErrorDisplayMessage -> {
                result.message?.let { message ->
                    AccessibilityHelpers.showAlert(binding.alert, message, Alert.AlertType.ALERT_ERROR, null, true)
                    logLoginOptionsFailure(result, message)
                }
            }
            else -> {
                val message = StringsHelper.getString(R.string.login_fragment_message_2)
                AccessibilityHelpers.showAlert(binding.alert, message, Alert.AlertType.ALERT_ERROR, null, true)
                logLoginOptionsFailure(result, message)
            }
        }
    }

    /**
     * Clears the bottom-sheet auth args in the fragment arguments and on the view model, so later
     * analytics report third-party values (0 and 3p).
     */
    fun clearAuthArgs() {
        fragment.arguments?.putParcelable("authBottomSheetArgs", null)
        signInViewModel.authArgs = null
        signInViewModel.fromAuthArgs = false
    }

    @Deprecated(message = "can be removed after phone omni adopted on all the market")
    fun logLoginOptionsFailure(failure: AuthFailure, message: String) {
        // Records the failed query on the performance tracker, then converts each analytics value
        // to text, so a null value becomes "null".
        trackSignInPerformance(performanceTracker, "GetLoginOptionsQuery", failure)
        val params = ArrayList<Pair<String, Any?>>()
        params.addAll(buildAnalyticsParams().map { param -> Pair(param.first, param.second.toString()) })
        // The error key is passed in the eventType position of logSignInErrorEvent.
        val errorCode = AuthFailureMapper.toErrorKey(failure)
        logSignInErrorEvent(failure, message, errorCode, "GetLoginOptionsQuery", params)
    }

    /** The states of the legacy login-options request ([LoginUserViewModel.loginOptions]). */
    fun onGetLoginOptions(state: Result2<*>) = LoginOptionsObserver(this)(state)

    /** The states of the login-options request ([LoginUserViewModel.loginOptionsV2]). */
    fun onGetLoginOptionsV2(state: Result2<*>) = LoginOptionsV2Observer(this)(state)

    /** The states of the legacy reset-options request ([LoginUserViewModel.emailReset]). */
    fun onGetResetOptions(state: Result2<*>) = ResetOptionsResultHandler(this)(state)

    /** The states of the reset-options request that opens the OTP step ([LoginUserViewModel.state]). */
    fun onGetResetOptionsV2(state: Result2<*>) = OtpGenerateResultHandler(this)(state)

    /** The states of the passkey challenge request. */
    fun onPasskeyInitData(state: Result2<*>) = PasskeyInitResultHandler(this)(state)

    /** The states of the passkey sign-in. */
    fun onPasskeySignIn(state: Result2<*>) = OtpAuthFailureHandler(this)(state)

    /**
     * Holds the error logger, which needs no instance state.
     */
    companion object {
        @Deprecated(message = "can be removed after phone omni adopted on all the market")
        fun logSignInErrorEvent(error: ApiError, message: String, eventType: String, gqlOperationName: String, extraParams: List<Pair<String, Any?>>?) {
            // Builds the operation name, the error key and the trace header in that order, then
            // appends any extra pairs; a null extraParams adds nothing.
            val gqlOperation = Pair("gqlOperationName", gqlOperationName)
            val errorCode = AuthFailureMapper.toErrorKey(error)
            val errorCodeParam = Pair("errorCode", errorCode)
            // traceParentHeader is null when the error has no details or no traceparent entry.
            val traceParent = error.details?.get("traceparent")
            val params: MutableList<Pair<String, Any?>> = mutableListOf(
                gqlOperation,
                errorCodeParam,
                Pair("traceParentHeader", traceParent)
            )
            if (extraParams != null) {
                params.addAll(extraParams)
            }
            // Reports the message as a signInOrCreateAccount page event of the given type.
            AnalyticsTracker.trackPageEvent(PageEnum.signInOrCreateAccount, message, eventType, params)
        }
    }
}
