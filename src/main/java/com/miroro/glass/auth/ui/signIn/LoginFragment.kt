/*
 * Runs the email-or-phone sign-in screen: it inflates one of three identifier layouts chosen by
 * feature flags, applies step-up styling, and routes or prefills from bottom-sheet arguments kept
 * in its arguments bundle. Submitting validates the identifier, and outside the split flow the
 * password too, then hands it to loginViewModel, whose observed results come back through handler
 * classes registered in onViewCreated. One-time-code sign-in goes through startMelleRo, which
 * launches navigation and stores a state collector in pendingJob so that clearLoginState can stop
 * it before the next start. The static AuthBaseFragment.flowType, set in onAttach, is read into
 * every analytics list the companion helpers build. binding is assigned in onCreateView, so
 * textField and every other member that reads the layout work only after that call.
 */
package com.miroro.glass.auth.ui.signIn


import com.miroro.android.seller.R
import kotlin.reflect.KProperty
import app.di.service.ServiceLocatorKt.provide

import password.rules.AuthFlowConfigFactory
import app.auth.views.FieldKind
import androidx.navigation.fragment.NavHostFragment
import app.auth.login.LoginIdComponentViewArgs
import app.auth.login.LoginIdComponentViewArgsV2
import app.analytics.info.AnalyticsInformation
import app.result.ApiError
import app.ui2.AccessibilityHelpers
import app.ui2.AuthErrorMessageMapper
import app.ui2.BottomSheetNavigator
import app.ui2.TextFieldAccessibility
import app.ui2.LabelAccessibilityDelegate
import app.ui2.PhoneNumberUtils2
import app.ui2.TextValidators
import viewutil.ContextExtensions
import viewutil.ParcelableBundleCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import forgotpassword.IdentityNavFactory
import forgotpassword.OtpGenerateContextFactory
import app.styledtext.SpanTextFactory
import app.styledtext.SpannableText
import app.styledtext.Spans
import app.styledtext.StringsHelper
import country.CountryPhoneBinder
import analytics.pageview.getPageViewId
import analytics.pageview.PageTracker
import validation.input.TextInputLayoutValidator
import androidx.core.view.ViewCompat
import app.aldavio.api.AnalyticsTracker as SensitiveDataMasker
import lifecycle.LifecycleProperty
import app.bottomsheet.BottomSheetUtils
import androidx.credentials.GetCredentialResponse as StoredCredentialResponse
import androidx.credentials.PasswordCredential
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.lifecycleScope
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.domain.AuthPreference
import com.miroro.glass.auth.domain.CountryCode
import com.miroro.glass.auth.domain.CountryInfoUtil
import com.miroro.glass.auth.domain.IdentifierMapper
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.LoginOptionsResult
import com.miroro.glass.auth.domain.LoginOptionsResultV2
import com.miroro.glass.auth.domain.VerificationType
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.AuthBottomSheetDialogArgs
import com.miroro.glass.auth.ui.mellero.data.OtpAuthAnalyticsData
import com.miroro.glass.auth.ui.mellero.data.OtpAuthContext
import com.miroro.glass.auth.ui.mellero.data.OtpAuthLaunchState
import com.miroro.glass.auth.ui.mellero.data.OtpAuthIdentifiers
import com.miroro.glass.auth.ui.mellero.data.OtpVerificationContext
import com.miroro.glass.auth.ui.mellero.data.SingleAuthOperation
import com.miroro.glass.ui.shared.country.CountryInfo
import com.miroro.glass.ui.shared.country.CountryPhone
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import app.auth.otp2.CountryLoginIdListener
import app.auth.otp2.LoginCountryCodeLambda
import app.auth.otp2.OtpAuthFactory
import app.sources.SellerDataSource
import app.auth.otp2.LoginEmailFieldUpdater
import app.auth.otp2.LoginFieldUpdater
import app.auth.otp2.LoginFragmentAltOnClick
import app.auth.otp2.LoginFragmentArgsLambda
import app.auth.otp2.LoginFragmentClickListener
import app.auth.otp2.LoginFragmentOnClick
import app.auth.otp2.LoginFragmentRefreshLambda
import app.auth.otp2.LoginFragmentResultLambda
import app.auth.otp2.LoginFragmentSetupLambda
import app.auth.otp2.LoginTrackingLambda
import app.auth.otp2.LoginStateHandler
import app.auth.otp2.LoginOptionsV2StateHandler
import app.auth.otp2.LoginOtpGenerateResultHandler
import app.auth.otp2.LoginPasskeyInitResultHandler
import app.result.Result2
import app.auth.otp2.PrivacyPolicyClickLambda
import app.auth.otp2.PrivacyPolicyMeasuresLambda
import app.auth.otp2.SignInClickAnalytics
import app.auth.otp2.TextViewAccessibility
import app.navigation5.AuthNavigator
import app.navigation5.SignInActions
import logging.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import living.design.widget.Alert
import living.design.widget.textfield.TextField
import app.auth2.AuthComponent
import app.auth.util.AnalyticsTracker
import app.auth.util.AuthMappingUtils
import app.auth.util.AuthFailureMapper
import app.auth.util.AuthMappingUtils as IdentifierTypes
import events.EventSource
import auth.stepup.StepUpLayoutState
import auth.stepup.StepUpState
import app.phone.format.PhoneInputField
import app.phone.format.PhoneNumberTextWatcher
import app.phone.format.PhoneInputState
import app.binding4.LoginIdFormBinding
import auth.otpauth.OtpAuthNavHostInfo
import app.module3.ApiRegistry
import auth.mapper.ResetOptionsResponse
import auth.mapper.UserIdentity
import app.auth3.Outcome
import auth.otpauth.OtpAuthResponse
import auth.mapper.ValidateOtpResult
import auth.mapper.ValidateOtpResultV2

/**
 * Each override here supplies this screen's own fields, page, texts and failure handling to the
 * shared sign-in behaviour of LoginBaseFragment.
 */
@Deprecated(message = "Please use LoginFragmentV2")
class LoginFragment : LoginBaseFragment() {

    /**
     * Shared helpers for analytics parameters, code sign-in eligibility and the credential bridge;
     * apart from handleCredentialResult they read only static flags and services, so they give the
     * same answer whichever fragment instance asks.
     */
    companion object {
        /** The fragment's delegated properties (its view binding), as its Java click listeners read them. */
        @JvmField
        val bindingDelegates: Array<KProperty<Any>> = arrayOf(LoginFragment::binding)

        /**
         * Returns five pairs: pageName and flowSubType first, then the three flow pairs, since
         * getFlowParams adds nothing further in either branch. Most tracking calls in this class
         * start from this list and append their own pairs.
         */
        fun getBaseAnalyticsParams(): List<Pair<String, String>> {
            return listOf(
                "pageName" to PageEnum.signInOrCreateAccount.name,
                "flowSubType" to "authIntro",
            ) + getFlowParams()
        }

        /**
         * flowType is read when the list is built, so the value that onAttach stored last is the
         * one reported. With sign-up enabled, building the list also calls startAuthFlow on the
         * AuthComponent, so each call of this or of getBaseAnalyticsParams carries that effect as
         * well.
         */
        fun getFlowParams(): List<Pair<String, String>> {
            val flowParams = listOf(
                "flowType" to AuthBaseFragment.flowType,
                "firstPartyFlag" to "1",
                "clientId" to "1p",
            )
            val extraParams: List<Pair<String, String>> = if (provide().isSignupEnabled()) {
                ApiRegistry.requireApi(AuthComponent::class.java).startAuthFlow()
                emptyList()
            } else {
                emptyList()
            }
            return flowParams + extraParams
        }

        @Deprecated(message = "Use isSignInWithPhoneOrEmailOtpEnabled", replaceWith = ReplaceWith("isSignInWithPhoneOrEmailOtpEnabled()"))
        fun isSignInWithOtpEnabled(result: LoginOptionsResult): Boolean {
            // Phone codes need both a non-empty last-four value and the account's phone
            // permission.
            val phoneOtp = !TextUtils.isEmpty(result.loginPhoneLastFour) && result.canUsePhoneOTP
            // && binds tighter than ||, so email codes count alongside phone codes only under the
            // with-phone flag, and without phone codes only under the email-only flag. Example:
            // last four "1234", phone and email both allowed, with-phone flag off: phoneOtp is
            // true, emailOtp false, and the result is true.
            val emailOtp = LoginBaseFragment.isEmailOtpEnabled() && result.canUseEmailOTP &&
                (phoneOtp && LoginBaseFragment.isEmailOtpWithPhoneEnabled() || !phoneOtp && LoginBaseFragment.isEmailOtpOnlyEnabled())
            return phoneOtp || emailOtp
        }

        /** The static form of [handleStoredCredential] that the credential coroutine calls. */
        suspend fun handleCredentialResult(response: StoredCredentialResponse?, fragment: LoginFragment) =
            fragment.handleStoredCredential(response)
    }

    /**
     * Its tag serves both as TAG and as the source name in every diagnostics event this class
     * logs.
     */
    val logger3: Logger2 = Logger2("LoginFragment")

    /**
     * Assigned in onCreateView; textField and every member that reads the layout depend on it, so
     * they must not run before that assignment.
     */
    internal var binding: LoginIdFormBinding by LifecycleProperty {
        viewLifecycleOwner.lifecycle
    }

    /**
     * Public and lateinit: onCreate builds an AuthNavigator only when nothing has been assigned
     * yet, so a navigator set earlier stays in use.
     */
    lateinit var authNavigator: SignInActions

    /** This screen's navigation arguments, read from its arguments bundle each time. */
    val authNavArgs: AuthNavArgs
        get() = AuthNavArgs.fromBundle(arguments ?: Bundle())

    /**
     * Holds the password that prefillIdentifier passes on in the split flow and that
     * attemptCredentialSignIn stores; getAuthType falls back to it when the second field is empty,
     * and onViewCreated resets it to an empty string when it restores an identifier.
     */
    var savedIdentifier: String? = null

    /**
     * Read from the "authBottomSheetArgs" bundle entry in onViewCreated; it picks the routing
     * branch there and feeds attemptCredentialSignIn, and clearSheetArgs drops it.
     */
    var sheetArgs: AuthBottomSheetDialogArgs? = null

    /**
     * Gates the credential or passkey prompt at the end of onViewCreated.
     * retrieveStoredCredential, clearSheetArgs and a prefill from sheet arguments turn it off, and
     * nothing in this class turns it back on.
     */
    var shouldPromptCredentials: Boolean = true

    /**
     * Parsed from a country-code string by prefillIdentifier and attemptCredentialSignIn, with USA
     * when the lookup gives null; getCountryCode reports its dial code when the country component
     * is off.
     */
    var selectedCountryCode: CountryCode = CountryCode.USA

    /**
     * The three validators are each built on first use with an empty rule list and a null second
     * argument. identifierValidator backs isEmailValid, and the other two back isEmailInput(true)
     * and isPhoneInput(true).
     */
    val identifierValidator: TextInputLayoutValidator by lazy {
        TextInputLayoutValidator(emptyList(), null)
    }

    val emailValidator: TextInputLayoutValidator by lazy {
        TextInputLayoutValidator(emptyList(), null)
    }

    val phoneValidator: TextInputLayoutValidator by lazy {
        TextInputLayoutValidator(emptyList(), null)
    }

    /**
     * The pattern list that isPhoneInput(false) matches against; it is empty here.
     */
    val phoneWhitelist: List<String> by lazy {
        emptyList<String>()
    }

    /**
     * Loaded once per fragment instance. onViewCreated picks a restored phone identifier's country
     * from it and falls back to its first entry when no country is selected.
     */
    val countries: ArrayList<CountryInfo> = CountryInfoUtil.loadCountryInfos()

    /**
     * The country the country-code component shows; it is updated from selectedCountryCode or from
     * a restored phone identifier.
     */
    var selectedCountry: CountryInfo? = CountryInfoUtil.getDefaultCountryInfo()

    /**
     * The collection of the one-time-code flow's state that startMelleRo started last: the screen's
     * pending job, which cancelPendingJob stops.
     */
    var melleRoJob: Job? by this::pendingJob

    /** Reads the password saved for this app, which the split flow offers before any typing. */
    val credentialManager: StoredCredentialReader by lazy { StoredCredentialReader(this) }

    suspend fun handleStoredCredential(response: StoredCredentialResponse?) {
        response!!
        // A saved password signs in as a typed one does: filled in, then sent with the Sign in
        // action; any other credential is only logged.
        val stored = response.credential
        // No country code is passed on, so prefillIdentifier chooses the country the same way it
        // does for any missing code.
        if (stored is PasswordCredential) {
            prefillIdentifier(stored.id, stored.password, null)
            submitSignIn()
        } else {
            logCredentialEvent("CredentialManager - requestStoredCredentials(): null")
        }
    }

    /**
     * Runs identifierValidator against the current textField, so which field is checked depends on
     * the flags that textField reads. submitSignIn and onIdentifierChanged also use it as the
     * check for phone-like input.
     */
    fun isEmailValid(): Boolean {
        return identifierValidator.validate(textField)
    }

    fun launchSignInComponentFromLoginOption(
        loginId: String? = null,
        loginOptions: LoginOptionsResultV2,
        otpAnalyticsData: OtpAuthAnalyticsData = OtpAuthAnalyticsData(),
        passwordAnalyticsData: OtpAuthAnalyticsData = OtpAuthAnalyticsData(),
    ) {
        // The diagnostics event is logged before the coroutine is launched, so it is recorded even
        // when the later steps throw.
        ApiRegistry.requireService(LogSink::class.java).logEvent(
            "NewComponentCrashDetection",
            DiagnosticMetaData(EventSource.IDENTITY, logger3.tag),
            "NewComponentCrashDetection: launchSignInComponentFromLoginOption()",
        )
        // lifecycleScope ties the launch to the fragment's lifecycle, so the component start is
        // cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            launchSignInComponent(loginId, loginOptions, otpAnalyticsData, passwordAnalyticsData)
        }
    }

    fun launchSignInComponentFromLegacyLoginOption(
        loginId: String,
        password: String? = null,
        loginOptions: LoginOptionsResult,
        otpAnalyticsData: OtpAuthAnalyticsData = OtpAuthAnalyticsData(),
        passwordAnalyticsData: OtpAuthAnalyticsData = OtpAuthAnalyticsData(),
    ) {
        // Matches the V2 entry point apart from the message text and the legacy options type; here
        // loginId cannot be null and the typed password travels with it.
        ApiRegistry.requireService(LogSink::class.java).logEvent(
            "NewComponentCrashDetection",
            DiagnosticMetaData(EventSource.IDENTITY, logger3.tag),
            "NewComponentCrashDetection: launchSignInComponentFromLoginOption(Deprecated)",
        )
        lifecycleScope.launch {
            launchSignInComponent(loginId, password, loginOptions, otpAnalyticsData, passwordAnalyticsData)
        }
    }

    /**
     * Starts one-time-code sign-in for the identifier from its V2 login options, under the sign-in
     * option stored for the account; when no code flow can be built from them, the generic alert is
     * shown and logged as a login options failure.
     */
    suspend fun launchSignInComponent(
        loginId: String?,
        loginOptions: LoginOptionsResultV2,
        otpAnalyticsData: OtpAuthAnalyticsData,
        passwordAnalyticsData: OtpAuthAnalyticsData,
    ) {
        // The account id from SellerDataSource goes to the factory as the last argument; when the
        // factory returns null, startMelleRoOrShowFailure takes its alert path.
        val preference = ApiRegistry.requireApi(SellerDataSource::class.java).getAccountId()
        val context = OtpAuthFactory.buildFragmentOtpAuthContext(loginId, loginOptions, otpAnalyticsData, passwordAnalyticsData, preference)
        startMelleRoOrShowFailure(context)
    }

    /** The legacy-options form of [launchSignInComponent], which carries the typed password along. */
    suspend fun launchSignInComponent(
        loginId: String,
        password: String?,
        loginOptions: LoginOptionsResult,
        otpAnalyticsData: OtpAuthAnalyticsData,
        passwordAnalyticsData: OtpAuthAnalyticsData,
    ) {
        val preference = ApiRegistry.requireApi(SellerDataSource::class.java).getAccountId()
        // buildZalneNixContext is the legacy counterpart of buildFragmentOtpAuthContext and
        // additionally receives the password.
        val context = OtpAuthFactory.buildZalneNixContext(loginId, password, loginOptions, otpAnalyticsData, passwordAnalyticsData, preference)
        startMelleRoOrShowFailure(context)
    }

    /**
     * The common end of both launchSignInComponent overloads.
     */
    private fun startMelleRoOrShowFailure(context: OtpAuthContext?) {
        if (context != null) {
            // An account that signs in with its phone skips the send-a-code screen: its code is
            // asked for here, as that screen would, and the code screen opens.
            (context as? OtpVerificationContext)?.otpAuthOperation?.let(::sendCode)
            // sendCode only launches its own coroutine and returns, so the code request and
            // startMelleRo run side by side instead of one waiting for the other.
            startMelleRo(context, null)
        } else {
            // The generic message is both shown and passed to trackLoginOptionsFailure as a
            // SomethingWentWrong failure with a null cause.
            val message = StringsHelper.getString(R.string.login_fragment_message_2)
            showAlert(message)
            trackLoginOptionsFailure(AuthFailure.SomethingWentWrong(null), message)
        }
    }

    /**
     * Only AuthFailure values get a mapped message; any other ApiError gets the generic text. An
     * expired phone verification is shown as a warning, and every other error uses showAlert's
     * default type.
     */
    fun showAuthFailure(error: ApiError) {
        val message: String = if (error is AuthFailure) {
            AuthErrorMessageMapper.map(error)
        } else {
            StringsHelper.getString(R.string.login_fragment_message_2)
        }
        if (error is AuthFailure.PhoneVerificationExpired) {
            showAlert(message, Alert.AlertType.ALERT_WARNING)
        } else {
            showAlert(message)
        }
    }

    /**
     * Removing the bundle entry matters because onViewCreated rereads it on every view creation;
     * without it, a recreated view would route or prefill from the same sheet arguments again.
     * Prompting is turned off here as well.
     */
    fun clearSheetArgs() {
        arguments?.putParcelable("authBottomSheetArgs", null)
        sheetArgs = null
        shouldPromptCredentials = false
    }

    /**
     * attemptCredentialSignIn calls this on an IO coroutine; handling moves to the main dispatcher
     * because it fills in views and submits.
     */
    suspend fun retrieveStoredCredential() {
        logCredentialEvent("CredentialManager: start retrieving credential.")
        shouldPromptCredentials = false
        try {
            // Credentials are only requested while the fragment is still attached to its activity.
            val response = if (activity?.takeIf { isAdded && !isDetached } != null) {
                credentialManager.getStoredCredential()
            } else {
                null
            }
            withContext(Dispatchers.Main) {
                handleStoredCredential(response)
            }
        } catch (e: GetCredentialException) {
            withContext(Dispatchers.Main) {
                logCredentialEvent("CredentialManager: " + e.errorMessage)
            }
        }
    }

    @Deprecated(message = "can be removed after new component adoption")
    fun trackSignInSuccess(event: String, operationName: String) {
        // Starts from the base analytics pairs plus status=success. Guest sessions also add the
        // operation name as gqlOperationName and report through trackFlow, while other sessions
        // report through trackPerformance.
        val list = ArrayList<Pair<String, Any?>>()
        list.addAll(getBaseAnalyticsParams())
        list.add(Pair("status", "success"))
        val tracker = performanceTracker
        if (AuthBaseFragment.isGuestSession()) {
            list.add(Pair("gqlOperationName", operationName))
            AuthBaseFragment.trackAnalyticsEvent(event, list)
            trackFlow(tracker, operationName)
        } else {
            AuthBaseFragment.trackAnalyticsEvent(event, list)
            trackPerformance(tracker, operationName)
        }
    }

    @Deprecated(message = "can be removed after new component adoption")
    fun trackLoginOptionsFailure(failure: AuthFailure, message: String) {
        // Guest sessions record a flow failure and an error event for the GetLoginOptionsQuery
        // operation, keyed by AuthFailureMapper; other sessions record performance and an
        // authError flow event carrying the message.
        val tracker = performanceTracker
        if (AuthBaseFragment.isGuestSession()) {
            trackFlow(tracker, "GetLoginOptionsQuery", failure)
            val list = ArrayList<Pair<String, String>>()
            list.addAll(getBaseAnalyticsParams())
            trackErrorEvent(failure, message, AuthFailureMapper.toErrorKey(failure), "GetLoginOptionsQuery", list)
        } else {
            trackPerformance(tracker, "GetLoginOptionsQuery")
            AuthBaseFragment.trackFlowEvent(this, message, "authError")
        }
    }

    /**
     * Does nothing unless touch exploration is on. The identifier's edit text gets a delegate
     * built from the component label and the current text of view, and then view itself gets a
     * hint delegate carrying message.
     */
    fun setupErrorAccessibility(view: EditText, message: String) {
        if (ContextExtensions.isTouchExplorationEnabled(requireActivity())) {
            AccessibilityHelpers.focusDelayed(view)
            val editText = textField.editText
            val label = StringsHelper.getString(R.string.sign_in_component_label)
            val text = view.text.toString()
            ViewCompat.setAccessibilityDelegate(editText, LabelAccessibilityDelegate(label, text))
            view.setAccessibilityDelegate(AccessibilityHelpers.hintDelegate(message))
        }
    }

    /**
     * Fills in the identifier, country and password from values the caller supplies; both the
     * sheet routing in onViewCreated and stored credentials use it.
     */
    fun prefillIdentifier(loginId: String?, password: String?, countryCode: String?) {
        val field = textField
        var identifierText = loginId
        // Empty and null loginId are treated alike: both fall back to the display value of the
        // identifier resolved from the current input, or to null when nothing resolves.
        if (identifierText.isNullOrEmpty()) {
            identifierText = null
        }
        if (identifierText == null) {
            val identifier = resolveLoginIdentifier(null)
            identifierText = if (identifier != null) IdentifierMapper.displayValue(identifier) else null
        }
        AccessibilityHelpers.setText(field, identifierText)
        // Whenever the lookup gives null, USA is used.
        selectedCountryCode = CountryCode.CountryCodeLookup.fromString(countryCode) ?: CountryCode.USA
        // Country state changes only when phone sign-in is available. The V2 component gets the
        // country info and its abbreviation as the prefix value, while the older component only
        // gets a default code.
        if (LoginBaseFragment.isEmailOrPhoneLoginEnabled() && isPhoneLoginEnabled()) {
            if (isCountryLoginIdEnabled()) {
                selectedCountry = CountryInfoUtil.toCountryInfo(selectedCountryCode)
                val countryPhoneNumberFieldWrapper = binding.loginIdComponentV2.countryPhoneNumberFieldWrapper
                val info = CountryInfoUtil.toCountryInfo(selectedCountryCode)
                countryPhoneNumberFieldWrapper.countryInfo = info
                countryPhoneNumberFieldWrapper.prefixController?.setValue(info.abbreviation)
            } else {
                binding.loginIdComponent.setDefaultCountryCode(selectedCountryCode)
            }
        }
        // Without the split flow the password is typed into the second field; with it, the value
        // is kept in savedIdentifier, where getAuthType finds it when the second field is empty.
        if (!LoginBaseFragment.isEmailSplitFlowEnabled()) {
            AccessibilityHelpers.setText(binding.phoneField, password)
        } else {
            savedIdentifier = password
        }
    }

    /**
     * Clears an existing error but never sets one: while the field shows an error, each edit
     * rechecks the text with the check that matches its shape and clears the error once that check
     * passes.
     */
    fun onIdentifierChanged(text: String) {
        if (textField.getError() != null) {
            // Phone-like text is rechecked only from three characters on, so a phone-like entry of
            // two characters keeps its error until a later edit.
            if (TextValidators.startsLikePhoneNumber(text) && text.length >= 3) {
                if (isEmailValid()) {
                    textField.setError(null)
                }
            } else if (TextValidators.isEmail(text)) {
                if (isEmailInput(true)) {
                    textField.setError(null)
                }
            } else if (LoginBaseFragment.isEmailOrPhoneLoginEnabled()) {
                if (isPhoneInput(true)) {
                    textField.setError(null)
                }
            } else if (isEmailInput(true)) {
                textField.setError(null)
            }
        }
    }

    /**
     * With the country component, the selected country's abbreviation is reported; otherwise it is
     * selectedCountryCode's dial code. A null abbreviation becomes an empty string.
     */
    override fun getCountryCode(): String {
            return (if (isCountryLoginIdEnabled()) {
                binding.loginIdComponentV2.getSelectedCountry()?.abbreviation
            } else {
                selectedCountryCode.dialCode
            }).orEmpty()
        }

    /**
     * Tries to sign in without typing: it uses the sheet arguments' credentials when both
     * identifier and password are non-empty, and otherwise asks the system credential store.
     */
    fun attemptCredentialSignIn() {
        if (provide().isCredentialManagerEnabled()) {
            val errorMessage = sheetArgs?.errorMessage
            if (errorMessage == null || errorMessage.isBlank()) {
                val signInCredentials = sheetArgs?.signInCredentials
                if (signInCredentials != null) {
                    val loginId = signInCredentials.loginId
                    if (loginId != null && loginId.length != 0) {
                        val password = signInCredentials.password
                        if (password != null && password.length != 0) {
                            // When both identifier kinds are allowed, the credentials go through
                            // resolveLoginIdentifier and the V2 login-options request, and
                            // isCredentialSignIn is set to true before that request.
                            if (LoginBaseFragment.isEmailOrPhoneLoginEnabled()) {
                                AccessibilityHelpers.setText(textField, loginId)
                                selectedCountryCode = CountryCode.CountryCodeLookup.fromString(signInCredentials.countryCode) ?: CountryCode.USA
                                if (LoginBaseFragment.isEmailOrPhoneLoginEnabled() && isPhoneLoginEnabled()) {
                                    if (isCountryLoginIdEnabled()) {
                                        // The selected country follows the selected country code.
                                        selectedCountry = CountryInfoUtil.toCountryInfo(selectedCountryCode)
                                    } else {
                                        binding.loginIdComponent.setDefaultCountryCode(selectedCountryCode)
                                    }
                                }
                                savedIdentifier = password
                                val identifier = resolveLoginIdentifier(null)
                                if (identifier != null) {
                                    val analyticsInformation = AnalyticsInformation(
                                        PageEnum.signInOrCreateAccount,
                                        analyticsAttributes = getBaseAnalyticsParams(),
                                        additionalErrorAnalyticsAttributes = listOf("errorDetails" to getUserLoginId()),
                                    )
                                    LoginBaseFragment.isCredentialSignIn = true
                                    loginViewModel.identityLoginIdentifier = identifier
                                    loginViewModel.fetchLoginOptionsForIdentifier(identifier, analyticsInformation)
                                } else {
                                    val message = StringsHelper.getString(R.string.login_fragment_error_5)
                                    textField.setError(message)
                                    AuthBaseFragment.focusFieldWithError(textField)
                                    showError(message)
                                }
                                return
                            }
                            // The email-only path: the identifier must pass the email validator
                            // before getLoginOptions2 is called, and the performance tracker
                            // starts with both the initialize and networkCall phases opened.
                            val message = StringsHelper.getString(R.string.login_fragment_error)
                            if (loginId != null && loginId.length != 0) {
                                AccessibilityHelpers.setText(textField, loginId)
                                savedIdentifier = password
                                if (!isEmailInput(true)) {
                                    textField.setError(message)
                                    AuthBaseFragment.focusFieldWithError(textField)
                                    showError(message)
                                    return
                                }
                                val tracker = performanceTracker
                                tracker.start()
                                tracker.startPhase("initialize")
                                tracker.startPhase("networkCall")
                                LoginBaseFragment.isCredentialSignIn = true
                                loginViewModel.identityLoginIdentifier = resolveLoginIdentifier(null)
                                loginViewModel.getLoginOptions2(loginId)
                                return
                            }
                            textField.setError(message)
                            AuthBaseFragment.focusFieldWithError(textField)
                            showError(message)
                            return
                        }
                    }
                }
                // Reached when there are no usable sheet credentials. The lookup runs on the IO
                // dispatcher in the view lifecycle's scope, so it stops when the view is
                // destroyed.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    retrieveStoredCredential()
                }
                return
            }
        }
        // Reached both when the feature is off and when the sheet arguments carry a non-blank
        // error message.
        logCredentialEvent("CredentialManager: CredentialManager not enabled")
    }

    /**
     * Submits whatever the screen holds. In the split flow it only validates the identifier and
     * asks for login options; outside it, identifier and password go to signInUser in one step.
     */
    fun submitSignIn() {
        hideKeyboard()
        // The click is tracked with the action label of the current mode and the identifier type
        // of the current input.
        val action = if (LoginBaseFragment.isEmailSplitFlowEnabled()) "continue" else "signIn"
        val analyticsParams = getBaseAnalyticsParams() +
            listOf("identifierType" to IdentifierTypes.loginIdentifierType(resolveLoginIdentifier(null)))
        ApiRegistry.requireService(PageTracker::class.java)
            .trackViewEvent(binding.progressButton, action, SignInClickAnalytics(this, analyticsParams))
        val tracker = performanceTracker
        if (LoginBaseFragment.isEmailSplitFlowEnabled()) {
            if (LoginBaseFragment.isEmailOrPhoneLoginEnabled()) {
                // Input is sorted into phone number, email or other, and each kind is checked
                // differently with and without the country component before any request is made.
                if (TextValidators.isPhoneNumber(getUserLoginId())) {
                    if (isCountryLoginIdEnabled()) {
                        // With the country component, symbols are stripped and the digits are
                        // checked against the selected country's prefix, with a null region passed
                        // as an empty string; the error text carries the expected phone length for
                        // that region.
                        val digits = TextValidators.stripSymbols(getUserLoginId())
                        val region = getRegionCode()
                        if (!PhoneNumberUtils2.isValidNumber(digits, region ?: "")) {
                            showError(StringsHelper.getFormatted(R.string.login_fragment_error_4, "phoneLength" to PhoneNumberUtils2.getPhoneLength(getRegionCode())))
                            val message = StringsHelper.getFormatted(R.string.login_fragment_error_4, "phoneLength" to PhoneNumberUtils2.getPhoneLength(getRegionCode()))
                            binding.loginIdComponentV2.setError(message)
                            return
                        }
                    }
                    // Without the country component, phone-like input goes through
                    // identifierValidator instead.
                    if (!isCountryLoginIdEnabled() && !isEmailValid()) {
                        showError(StringsHelper.getString(R.string.sign_in_component_error))
                        return
                    }
                } else if (TextValidators.isEmail(getUserLoginId())) {
                    // Email-shaped input must match the email type list when the country component
                    // is on, and must pass the email validator when it is off.
                    if (isCountryLoginIdEnabled() && !isEmailInput(false)) {
                        showError(StringsHelper.getString(R.string.login_fragment_error_2))
                        binding.loginIdComponentV2.setError(StringsHelper.getString(R.string.login_fragment_error_2))
                        return
                    }
                    if (!isCountryLoginIdEnabled() && !isEmailInput(true)) {
                        showError(StringsHelper.getString(R.string.login_fragment_error_2))
                        return
                    }
                } else {
                    // Other input must pass the phone check. Without the country component it must
                    // also pass the email validator, so text that fails either check is rejected
                    // with that check's message.
                    if (isCountryLoginIdEnabled() && !isPhoneInput(false)) {
                        showError(StringsHelper.getString(R.string.login_fragment_error_5))
                        binding.loginIdComponentV2.setError(StringsHelper.getString(R.string.login_fragment_error_5))
                        return
                    }
                    if (!isCountryLoginIdEnabled()) {
                        if (!isPhoneInput(true)) {
                            showError(StringsHelper.getString(R.string.login_fragment_error_5))
                            return
                        }
                        if (!isEmailInput(true)) {
                            showError(StringsHelper.getString(R.string.login_fragment_error_2))
                            return
                        }
                    }
                }
                // The component's error is cleared only once every check has passed, so an earlier
                // error stays shown while any check still fails.
                if (isCountryLoginIdEnabled()) {
                    binding.loginIdComponentV2.setError(null)
                }
                // When no identifier resolves, no request is sent and an error is shown instead.
                val identifier = resolveLoginIdentifier(null)
                if (identifier != null) {
                    val analyticsInformation = AnalyticsInformation(
                        PageEnum.signInOrCreateAccount,
                        analyticsAttributes = getBaseAnalyticsParams() + listOf("identifierType" to IdentifierTypes.loginIdentifierType(identifier)),
                        additionalErrorAnalyticsAttributes = listOf("errorDetails" to getUserLoginId()),
                    )
                    loginViewModel.identityLoginIdentifier = identifier
                    loginViewModel.fetchLoginOptionsForIdentifier(identifier, analyticsInformation)
                } else {
                    showError(StringsHelper.getString(R.string.login_fragment_error_5))
                }
            } else if (isEmailInput(true)) {
                tracker.start()
                tracker.startPhase("initialize")
                tracker.startPhase("networkCall")
                loginViewModel.identityLoginIdentifier = resolveLoginIdentifier(null)
                loginViewModel.getLoginOptions2(getUserLoginId())
            } else {
                showError(StringsHelper.getString(R.string.login_fragment_error))
                AuthBaseFragment.focusFieldWithError(textField)
            }
        } else if (isEmailInput(true) and passwordTypes.validate(binding.phoneField)) {
            // Typed sign-in clears the credential flag that attemptCredentialSignIn sets.
            LoginBaseFragment.isCredentialSignIn = false
            tracker.start()
            tracker.endPhase("initialize")
            tracker.startPhase("networkCall")
            loginViewModel.signInUser(getUserLoginId(), getAuthType())
        } else if (AuthBaseFragment.focusFieldWithError(textField)) {
            showError(StringsHelper.getString(R.string.login_fragment_error))
        } else {
            showError(StringsHelper.getString(R.string.login_fragment_error_3))
            AuthBaseFragment.focusFieldWithError(binding.phoneField)
        }
    }

    /**
     * Starts a password reset by one of three paths: V2 reset options for a resolved identifier
     * when both identifier kinds are allowed, legacy reset options when passwordless is on and
     * text is present, or else the forgot-password screen. renderAlert is called with null on
     * every path.
     */
    override fun onLoginReset() {
        ApiRegistry.requireService(PageTracker::class.java)
            .trackFragmentEvent(this, "resetYourPassword", LoginTrackingLambda(this))
        if (LoginBaseFragment.isEmailOrPhoneLoginEnabled()) {
            val identifier = resolveLoginIdentifier(null)
            if (identifier != null) {
                val analyticsInformation = AnalyticsInformation(
                    PageEnum.signInOrCreateAccount,
                    analyticsAttributes = getBaseAnalyticsParams(),
                    additionalErrorAnalyticsAttributes = listOf("errorDetails" to getUserLoginId()),
                )
                loginViewModel.getResetOptionsV2(identifier, analyticsInformation)
            } else {
                showError(StringsHelper.getString(R.string.login_fragment_error_5))
            }
        } else if (provide().isPasswordlessEnabled() && getUserLoginId().length > 0) {
            performanceTracker.start()
            loginViewModel.getResetOptions(getUserLoginId())
        } else {
            authNavigator.navigateToForgotPassword(getUserLoginId(), authNavArgs.entryPoint)
        }
        renderAlert(null)
    }

    @Deprecated(message = "Use handleSignInUserFailure", replaceWith = ReplaceWith("handleSignInUserFailure()"))
    override fun handleAuthFailure(failure: AuthFailure) {
        trackSignInFailure(failure)
        val message = StringsHelper.getString(R.string.login_fragment_message_2)
        textField.setError(message)
        val tracker = performanceTracker
        if (AuthBaseFragment.isGuestSession()) {
            trackErrorEvent(failure, message, "authError", "SignInMutation", getBaseAnalyticsParams())
            trackFlow(tracker, "SignInMutation", failure)
        } else {
            trackPerformance(tracker, "Authentication.signIn")
            AuthBaseFragment.trackFlowEvent(this, message, "authError")
        }
    }

    @Deprecated(message = "Use handleGetResetOptionsV2Success", replaceWith = ReplaceWith("handleGetResetOptionsV2Success()"))
    override fun handleResetOptionsSuccess(response: ResetOptionsResponse) {
        super.handleResetOptionsSuccess(response)
        if (isPhoneLoginEnabled()) {
            val generateContext = OtpGenerateContextFactory.INSTANCE.createForEmail(
                response,
                getUserLoginId(),
                false,
                OtpAuthAnalyticsData(additionalAttributes = getFlowParams()),
                OtpAuthLaunchState.FragmentScreen(true),
            )
            if (generateContext != null) {
                startMelleRo(generateContext, null)
            } else {
                val message = StringsHelper.getString(R.string.login_fragment_message_2)
                showAlert(message)
                trackLoginOptionsFailure(AuthFailure.SomethingWentWrong(null), message)
            }
        } else {
            authNavigator.navigateToForgotPassword(getUserLoginId(), authNavArgs.entryPoint)
        }
    }

    @Deprecated(message = "Use handleSignInUserSuccess", replaceWith = ReplaceWith("handleSignInUserFailure()"))
    override fun handleSignInUserSuccess2(user: UserIdentity) {
        super.handleSignInUserSuccess2(user)
        val operationName = if (AuthBaseFragment.isGuestSession()) "SignInMutation" else null
        trackSignInSuccess("signInAuth", operationName ?: "Authentication.signIn")
    }

    override fun getStartAnnouncement(): CharSequence = StringsHelper.getString(R.string.login_fragment_text_6)

    override fun getPage(): PageEnum = PageEnum.signInOrCreateAccount

    /**
     * The selected country is read even when the result is then dropped, so this always touches
     * the V2 component in the binding. It returns the country's phone prefix only when the country
     * component is on.
     */
    override fun getRegionCode(): String? {
            val phonePrefix = binding.loginIdComponentV2.getSelectedCountry()?.phonePrefix
            return if (isCountryLoginIdEnabled()) phonePrefix else null
        }

    /**
     * Re-evaluated on every access: the V2 component's field, the older component's field or the
     * plain email field, following the same flag order as onViewCreated and showError.
     */
    val textField: TextField
        get() = if (isCountryLoginIdEnabled()) {
            binding.loginIdComponentV2.emailOrPhoneTextField
        } else if (isPhoneLoginEnabled()) {
            binding.loginIdComponent.emailOrPhoneTextField
        } else {
            binding.emailField
        }

    override fun getUserLoginId(): String = AuthBaseFragment.getFieldText(textField)

    override fun getAlert(): Alert = binding.alert

    /**
     * Five views are listed: the alert, the identifier field, the second field and both buttons.
     */
    override fun getFieldViews(): List<View> = listOf(binding.alert, textField, binding.phoneField, binding.progressButton, binding.secondButton)

    /**
     * Prefers the text typed into the second field; when that is empty it uses savedIdentifier,
     * and then an empty string. Example: an empty field with savedIdentifier "abc" gives "abc".
     */
    override fun getAuthType(): String {
            val password = AuthBaseFragment.getFieldText(binding.phoneField)
            return password.takeIf { it.length > 0 } ?: savedIdentifier ?: ""
        }

    @Deprecated(message = "Use navigateToMfaScreen", replaceWith = ReplaceWith("navigateToMfaScreen()"))
    override fun navigateToMfaScreen2(otpLength: String?) {
        authNavigator.navigateToVerification(getUserLoginId(), null, otpLength, VerificationType.TwoFA)
    }

    override val TAG: String
        get() = logger3.tag

    override fun getSecondField(): TextField = binding.phoneField

    /**
     * Records the error for analytics with identifierInvalid as its code whatever the message.
     * With touch exploration on, focus moves to whichever identifier view is in use.
     */
    fun showError(message: String) {
        trackEvent(
            message,
            "authError",
            getBaseAnalyticsParams() + listOf(
                "errorCode" to "identifierInvalid",
                "error" to "identifierInvalid",
                "errorDetails" to getUserLoginId(),
            ),
        )
        if (ContextExtensions.isTouchExplorationEnabled(requireActivity())) {
            if (isCountryLoginIdEnabled()) {
                setupErrorAccessibility(binding.loginIdComponentV2.emailOrPhoneEditText, message)
            } else if (isPhoneLoginEnabled()) {
                AccessibilityHelpers.focusDelayed(binding.loginIdComponent)
            } else {
                AccessibilityHelpers.focusDelayed(binding.emailField)
            }
        }
    }

    /**
     * flowType is static on AuthBaseFragment and read by getFlowParams, so every analytics list
     * built afterwards carries the value set here: the account id when present, otherwise this
     * page's view id or an empty string. AuthComponent's showError is called when there is no
     * account id.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val accountId = ApiRegistry.requireApi(AuthComponent::class.java).getAccountId()
        if (accountId != null && accountId.length != 0) {
            AuthBaseFragment.flowType = ApiRegistry.requireApi(AuthComponent::class.java).getAccountId() ?: ""
        } else {
            AuthBaseFragment.flowType = getPageViewId(this) ?: ""
            ApiRegistry.requireApi(AuthComponent::class.java).showError()
        }
    }

    /**
     * Phase timing spans the lifecycle: initialize starts here and ends in onCreateView,
     * viewAppeared ends in onViewCreated, and renderPage ends in onStart, which depends on the
     * framework calling these in that order.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        pageAnalytics.startPhases("initialize")
        if (!::authNavigator.isInitialized) {
            authNavigator = AuthNavigator(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // binding is assigned before textField is read, since textField goes through binding.
        // Masking applies only when the optional API is registered.
        binding = LoginIdFormBinding.inflate(inflater, group)
        ApiRegistry.findApi(SensitiveDataMasker::class.java)?.maskTextField(textField)
        pageAnalytics.endPhases("initialize")
        pageAnalytics.startPhases("viewAppeared")
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        pageAnalytics.endPhases("renderPage")
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        pageAnalytics.endPhases("viewAppeared")
        pageAnalytics.startPhases("renderPage")
        // Read again on every view creation, which is why clearSheetArgs removes the bundle entry
        // once the arguments have been acted on.
        sheetArgs = arguments?.let {
            ParcelableBundleCompat.getParcelable(it, AuthBottomSheetDialogArgs::class.java, "authBottomSheetArgs")
        }
        val identifier = loginViewModel.identityLoginIdentifier
        // A known identifier is restored only into an empty field. For a phone identifier with a
        // country code the matching country is selected; first with a predicate throws
        // NoSuchElementException when no loaded country has that prefix.
        if (identifier != null && getUserLoginId().length == 0) {
            AccessibilityHelpers.setText(textField, "")
            savedIdentifier = ""
            AccessibilityHelpers.setText(textField, IdentifierMapper.displayValue(identifier))
            if (identifier is IdentityLoginIdentifier.PhoneNumber && IdentifierMapper.phoneCountryCode(identifier).length > 0) {
                selectedCountry = countries.first { it.phonePrefix == IdentifierMapper.phoneCountryCode(identifier) }
            }
        }
        // The result listener and the observers are registered against this view's lifecycle, so a
        // recreated view registers them afresh. A second result listener with a different lambda
        // is registered later in this method.
        BottomSheetNavigator.setResultListener(this, LoginFragmentResultLambda(this))
        ApiRegistry.requireApi(AuthComponent::class.java).refreshToken()
        loginViewModel.emailValidation.observe(viewLifecycleOwner, ::onEmailValidated)
        loginViewModel.loginOptions.observe(viewLifecycleOwner, ::onGetLoginOptions)
        loginViewModel.loginOptionsV2.observe(viewLifecycleOwner, ::onGetLoginOptionsV2)
        loginViewModel.state.observe(viewLifecycleOwner, ::onGetResetOptionsV2)
        passkeyViewModel.passkeyInitData.observe(viewLifecycleOwner, ::onPasskeyInitData)
        val args = sheetArgs
        // Auto-login arguments hide the icon and caption and show a session alert, which is also
        // tracked as identitySessionError.
        if (args != null && args.doAutoLogin) {
            binding.iconImage.visibility = View.GONE
            binding.captionText.visibility = View.GONE
            val message = StringsHelper.getString(R.string.login_fragment_message)
            showAlert(StringsHelper.getString(R.string.login_fragment_message))
            AnalyticsTracker.trackPageEvent(PageEnum.signInOrCreateAccount, message, "identitySessionError", emptyList())
        }
        // The same label serves as both component labels and as the accessibility label near the
        // end of this method.
        val label: String = if (LoginBaseFragment.isEmailOrPhoneLoginEnabled()) {
            ApiRegistry.requireApi(StepUpState::class.java).getTitle()
        } else {
            ApiRegistry.requireApi(StepUpState::class.java).getMessage()
        }
        val fieldKind = if (LoginBaseFragment.isEmailOrPhoneLoginEnabled()) FieldKind.BOTH else FieldKind.EMAIL
        val phoneWatcher = ApiRegistry.requireApi(PhoneInputState::class.java).getPhoneField()
        // Exactly one identifier layout is shown: the V2 country component, the older phone
        // component or the plain email field, matching the choice textField makes.
        if (isCountryLoginIdEnabled()) {
            val bothInputs = LoginBaseFragment.isEmailOrPhoneLoginEnabled()
            val viewArgs = LoginIdComponentViewArgsV2(label, label)
            val initialCountry = selectedCountry ?: countries.first()
            // The component receives a fresh watcher whose current and previous text are empty.
            val inputField = PhoneNumberTextWatcher()
            inputField.currentText = ""
            inputField.previousText = ""
            binding.loginIdComponentV2.setLoginIdInputView(viewArgs, initialCountry, inputField, bothInputs, CountryLoginIdListener(this))
            binding.loginIdComponentV2.countryPhoneNumberFieldWrapper
                .setCountryPhone(CountryPhone(selectedCountry ?: countries.first(), AuthBaseFragment.getFieldText(textField)))
            CountryPhoneBinder.bindPhoneWrapper(binding.loginIdComponentV2.countryPhoneNumberFieldWrapper, this, countries)
            binding.emailField.visibility = View.GONE
            binding.loginIdComponent.visibility = View.GONE
            binding.loginIdComponentV2.visibility = View.VISIBLE
            // The country picker shows only when the field already holds a phone or international
            // number.
            val showCountry = !TextUtils.isEmpty(getUserLoginId()) &&
                (TextValidators.isPhoneNumber(getUserLoginId()) || TextValidators.isInternationalNumber(getUserLoginId()))
            binding.loginIdComponentV2.setCountryVisibility(showCountry)
        } else if (isPhoneLoginEnabled()) {
            binding.emailField.visibility = View.GONE
            binding.loginIdComponent.visibility = View.VISIBLE
            val viewArgs = LoginIdComponentViewArgs(
                label,
                label,
                fieldKind,
                ApiRegistry.requireApi(PhoneInputState::class.java).getBothInputsHint(),
                ApiRegistry.requireApi(PhoneInputState::class.java).getNumericInputsHint(),
            )
            val defaultCountryCode = ApiRegistry.requireApi(PhoneInputState::class.java).getCountryCode()
            binding.loginIdComponent.onCountryCodeChange = LoginCountryCodeLambda(this)
            binding.loginIdComponent.setLoginIdInputView(viewArgs, defaultCountryCode, phoneWatcher, LoginEmailFieldUpdater(this))
        } else {
            binding.emailField.visibility = View.VISIBLE
            binding.loginIdComponent.visibility = View.GONE
            textField.setLabel(label)
            // The email-only field has its input filters cleared, and the shared phone watcher is
            // attached with a LoginFieldUpdater as its listener.
            textField.editText.filters = arrayOf<InputFilter>()
            textField.editText.inputType = 32
            phoneWatcher.setChangeListener(LoginFieldUpdater(this))
            textField.editText.addTextChangedListener(phoneWatcher)
        }
        // Each StepUpState value below is optional, and null leaves the layout's own value
        // unchanged.
        val iconRes = ApiRegistry.requireApi(StepUpState::class.java).getIconRes()
        if (iconRes != null) {
            binding.iconImage.setImageResource(iconRes)
        }
        val marginTop = ApiRegistry.requireApi(StepUpState::class.java).getMarginTop()
        if (marginTop != null) {
            val logo = binding.iconImage
            val params = logo.layoutParams as ConstraintLayout.LayoutParams
            val topMargin = resources.getDimensionPixelSize(marginTop)
            params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin)
            logo.layoutParams = params
        }
        val range = ApiRegistry.requireApi(StepUpState::class.java).getRange()
        if (range != null) {
            val logo = binding.iconImage
            val params = logo.layoutParams as ConstraintLayout.LayoutParams
            // Positive values are treated as dimension resource ids and resolved to pixels; zero
            // or negative values are assigned as they are.
            params.width = if (range.first > 0) resources.getDimensionPixelSize(range.first) else range.first
            params.height = if (range.second > 0) resources.getDimensionPixelSize(range.second) else range.second
            logo.layoutParams = params
        }
        val gravity = ApiRegistry.requireApi(StepUpState::class.java).getGravity()
        if (gravity != null) {
            // gravity is used here as a theme color attribute, and the icon is tinted with it
            // using SRC_ATOP.
            val filter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextExtensions.getThemeColor(requireContext(), gravity), BlendModeCompat.SRC_ATOP)
            binding.iconImage.setColorFilter(filter)
        }
        val textSizeRes = ApiRegistry.requireApi(StepUpState::class.java).getTextSizeRes()
        if (textSizeRes != null) {
            val logo = binding.iconImage
            val params = logo.layoutParams as ConstraintLayout.LayoutParams
            // The width becomes the dimension multiplied by textSizeRes; for example, a 24-pixel
            // dimension with textSizeRes 3 gives 72 pixels.
            params.width = resources.getDimensionPixelSize(R.dimen.login_fragment_width) * textSizeRes
            logo.layoutParams = params
        }
        // The split flow hides the second group and relabels the main button.
        if (LoginBaseFragment.isEmailSplitFlowEnabled()) {
            binding.secondGroup.visibility = View.GONE
            binding.progressButton.text = StringsHelper.getString(R.string.otp_auth_string2)
        }
        binding.firstButton.setOnClickListener(LoginFragmentOnClick(this))
        binding.secondButton.setOnClickListener(LoginFragmentAltOnClick(this))
        AccessibilityHelpers.setOnFocusListener(binding.phoneField, LoginFragmentRefreshLambda(this))
        binding.progressButton.setOnClickListener(LoginFragmentClickListener(this))
        // New split-flow screen: the title comes from StepUpLayoutState. The privacy header
        // appears only when passwords can be used, with a link span whose click lambda differs
        // between the email-or-phone and email-only variants.
        if (LoginBaseFragment.isEmailSplitFlowEnabled() && LoginBaseFragment.isNewSignInScreenEnabled()) {
            binding.captionText.visibility = View.GONE
            binding.titleText.text = ApiRegistry.requireApi(StepUpLayoutState::class.java).getLabel()
            binding.titleText.contentDescription = StringsHelper.getString(R.string.login_fragment_content_description)
            if (provide().canUsePassword()) {
                binding.headerText.visibility = View.VISIBLE
                val privacyText: SpannableString = if (LoginBaseFragment.isEmailOrPhoneLoginEnabled()) {
                    Spans.format(
                        R.string.login_fragment_format_2,
                        SpanTextFactory.create(
                            "privacyPolicyTitle",
                            StringsHelper.getString(R.string.login_fragment_text_4),
                            SpannableText.Companion.SpanFactories.ofSpan(PrivacyPolicyClickLambda(this)),
                        ),
                    )
                } else {
                    Spans.format(
                        R.string.login_fragment_format,
                        SpanTextFactory.create(
                            "privacyPolicyTitle",
                            StringsHelper.getString(R.string.login_fragment_text_3),
                            SpannableText.Companion.SpanFactories.ofSpan(PrivacyPolicyMeasuresLambda(this)),
                        ),
                    )
                }
                binding.headerText.text = privacyText
                // LinkMovementMethod makes the span's click handler respond to taps.
                binding.headerText.movementMethod = LinkMovementMethod()
            }
            binding.subtitleText.visibility = if (ApiRegistry.requireApi(StepUpState::class.java).isCodeSent()) View.VISIBLE else View.GONE
            binding.footerText.visibility = if (ApiRegistry.requireApi(StepUpState::class.java).isSubmitEnabled()) View.VISIBLE else View.GONE
            if (LoginBaseFragment.isEmailOrPhoneLoginEnabled()) {
                binding.subtitleText.text = ApiRegistry.requireApi(StepUpLayoutState::class.java).getTitleText()
                binding.footerText.visibility = View.GONE
            } else {
                binding.subtitleText.text = StringsHelper.getString(R.string.login_fragment_text_7)
                binding.footerText.text = StringsHelper.getString(R.string.login_fragment_text_8)
            }
        }
        // This runs after the block above, so it decides the header's final visibility even where
        // that block made it visible.
        binding.headerText.visibility = if (ApiRegistry.requireApi(StepUpLayoutState::class.java).isPrimaryEnabled()) View.VISIBLE else View.GONE
        val sdkInt = Build.VERSION.SDK_INT
        // Heading accessibility is applied only from API level 28 on.
        if (sdkInt >= 28) {
            TextViewAccessibility.applyHeadingAccessibility(binding.titleText)
        }
        TextFieldAccessibility.applyAccessibilityDelegate(textField)
        ViewCompat.setAccessibilityDelegate(textField.editText, LabelAccessibilityDelegate(label, AuthBaseFragment.getFieldText(textField)))
        // The sheet's credentials are read once. errorType's ordinal selects the branch, and
        // missing arguments or a missing type give -1, which lands in the else branch.
        val credentialArgs = sheetArgs
        val loginId: String? = credentialArgs?.signInCredentials?.loginId
        val password: String? = credentialArgs?.signInCredentials?.password
        val countryCode: String? = credentialArgs?.signInCredentials?.countryCode
        // Branches follow the ordinals of the sheet's login flow state.
        when (credentialArgs?.errorType?.ordinal ?: -1) {
            // Opens verification with the sheet's phone last four and verification type, using
            // PASSWORD_LESS when none is given.
            2 -> {
                if (loginId != null) {
                    val navigator = authNavigator
                    val phoneLastFour = sheetArgs?.loginOptions?.loginPhoneLastFour
                    val verificationType = sheetArgs?.verificationType ?: VerificationType.PASSWORD_LESS
                    navigator.navigateToVerification(loginId, password, phoneLastFour, verificationType)
                }
                clearSheetArgs()
            }
            // Uses the companion's code sign-in check: without code sign-in the password screen
            // opens; otherwise login options open with password as the preference, plus the
            // sheet's message and code permissions.
            1 -> {
                if (loginId != null) {
                    val loginOptions = sheetArgs?.loginOptions
                    if (loginOptions != null) {
                        if (!isSignInWithOtpEnabled(loginOptions)) {
                            authNavigator.navigateToPassword(loginId, password, null, loginOptions.hasMoreAuthenticationFactor)
                        } else {
                            authNavigator.navigateToLoginOptions(
                                loginId,
                                loginOptions.loginPhoneLastFour,
                                AuthPreference.PASSWORD,
                                password,
                                sheetArgs?.errorMessage,
                                loginOptions.canUsePhoneOTP,
                                loginOptions.canUseEmailOTP,
                            )
                        }
                    }
                }
                clearSheetArgs()
            }
            // Opens the password screen with the sheet's error message; missing login options
            // count as no further authentication factor.
            0 -> {
                if (loginId != null) {
                    authNavigator.navigateToPassword(loginId, password, sheetArgs?.errorMessage, sheetArgs?.loginOptions?.hasMoreAuthenticationFactor ?: false)
                }
                clearSheetArgs()
            }
            // Opens account creation for the sheet's identifier.
            5 -> {
                if (loginId != null) {
                    authNavigator.navigateToCreateAccount(loginId)
                }
                clearSheetArgs()
            }
            // Opens the message screen with three fixed texts for the identifier.
            3 -> {
                if (loginId != null) {
                    authNavigator.navigateToMessage(
                        loginId,
                        StringsHelper.getString(R.string.login_fragment_text_2),
                        StringsHelper.getString(R.string.login_fragment_text),
                        StringsHelper.getString(R.string.login_fragment_text_5),
                    )
                }
                clearSheetArgs()
            }
            // Like the other branches this one calls clearSheetArgs, so the args do not stay in
            // the arguments bundle.
            4 -> {
                if (loginId != null) {
                    authNavigator.navigateToForgotPassword(loginId, authNavArgs.entryPoint)
                }
                clearSheetArgs()
            }
            // With the new screen the identifier is only filled in; otherwise code sign-in opens
            // with the identifier resolved from loginId. This branch runs even when loginId is
            // null.
            6 -> {
                if (LoginBaseFragment.isNewSignInScreenEnabled()) {
                    AccessibilityHelpers.setText(textField, loginId)
                } else {
                    authNavigator.navigateToOtpSignIn(resolveLoginIdentifier(loginId))
                }
                clearSheetArgs()
            }
            // Prefills the identifier and submits immediately; sheet args are cleared after the
            // submit, so submitSignIn reads the prefilled field text.
            7 -> {
                prefillIdentifier(loginId, password, countryCode)
                submitSignIn()
                clearSheetArgs()
            }
            else -> {
                // In the else branch, a sheet error message means a prefill plus an alert under
                // the user_locked key, using the sheet's alert type when there is one; without a
                // message there is a prefill unless skipPrefill is set, and that prefill also
                // stops the credential prompt.
                val errorMessage = sheetArgs?.errorMessage
                if (errorMessage != null && errorMessage.length != 0) {
                    prefillIdentifier(loginId, password, countryCode)
                    val lockedArgs = sheetArgs
                    val alertType = lockedArgs?.errorType
                    if (lockedArgs != null && alertType != null) {
                        showAlert("user_locked", lockedArgs.errorMessage, alertType)
                    } else {
                        showAlert("user_locked", sheetArgs?.errorMessage)
                    }
                } else {
                    val prefillArgs = sheetArgs
                    if (prefillArgs != null && !prefillArgs.skipPrefill) {
                        prefillIdentifier(loginId, password, countryCode)
                        shouldPromptCredentials = false
                    }
                }
            }
        }
        // Sign-up starts the auth flow only when no identifier was restored into the view model.
        if (provide().isSignupEnabled() && loginViewModel.identityLoginIdentifier == null) {
            ApiRegistry.requireApi(AuthComponent::class.java).startAuthFlow()
        }
        // Registered after the listener set earlier in this method, with a different lambda.
        BottomSheetNavigator.setResultListener(this, LoginFragmentArgsLambda(this))
        ApiRegistry.requireService(PageTracker::class.java).bindFragmentEvents(this, LoginFragmentSetupLambda(this))
        // Prompting happens only in the split flow and only if no step above turned
        // shouldPromptCredentials off; passwordless-only setups on API 28 or higher ask for a
        // passkey, and the rest try credentials.
        if (LoginBaseFragment.isEmailSplitFlowEnabled() && shouldPromptCredentials) {
            if (provide().isPasswordlessOnly() && sdkInt >= 28) {
                val analyticsInformation = AnalyticsInformation(
                    PageEnum.signInOrCreateAccount,
                    analyticsAttributes = listOf("flowType" to AuthBaseFragment.flowType),
                )
                passkeyViewModel.requestPasskey(analyticsInformation, null)
            } else {
                attemptCredentialSignIn()
            }
        }
        ApiRegistry.requireService(LogSink::class.java)
            .logEvent("LoginEvent", DiagnosticMetaData(EventSource.IDENTITY, logger3.tag), "Login Event Started")
        // The login config is prefetched only for a logged-in user, in a coroutine tied to the
        // fragment lifecycle.
        if (provide().isLoggedIn()) {
            lifecycleScope.launch {
                ApiRegistry.requireApi(AuthComponent::class.java).prefetchLoginConfig()
            }
        }
    }

    /**
     * Navigates after a validated code. With a component result it navigates inside that result's
     * nav host, popping its back stack first when asked; without one it stops the state collector
     * and navigates from this fragment. A result without a nav host navigates nowhere.
     */
    fun handleValidateOtpResult(
        componentResult: OtpAuthNavHostInfo?,
        identifier: IdentityLoginIdentifier?,
        canUsePasskey: Boolean,
        analyticsData: OtpAuthAnalyticsData,
    ) {
        ApiRegistry.requireService(LogSink::class.java).logEvent(
            "NewComponentCrashDetection",
            DiagnosticMetaData(EventSource.IDENTITY, logger3.tag),
            "NewComponentCrashDetection: LoginFragment handleValidateOtpResult -",
        )
        val destination = IdentityNavFactory.buildIdentityNav(identifier, canUsePasskey, analyticsData)
        if (componentResult != null) {
            val shouldPopBackStack = componentResult.popBackStack
            val navHost = componentResult.stateNavHostFragment
            if (shouldPopBackStack && navHost != null) {
                navHost.navController.popBackStack()
            }
            if (navHost != null) {
                BottomSheetNavigator.navigateInHost(navHost, destination)
            }
        } else {
            clearLoginState()
            BottomSheetNavigator.navigate(this, NavHostFragment.findNavController(this), destination)
        }
    }

    /**
     * A new handler instance is created for every emitted state and invoked on it; login options
     * and email validation share LoginStateHandler.
     */
    fun onGetLoginOptions(state: Result2<*>) = LoginStateHandler(this)(state)

    /** The email-validation states; LoginStateHandler is the handler that reports them as "validateEmail". */
    fun onEmailValidated(state: Result2<*>) = LoginStateHandler(this)(state)

    fun onGetLoginOptionsV2(state: Result2<*>) = LoginOptionsV2StateHandler(this)(state)

    fun onGetResetOptionsV2(state: Result2<*>) = LoginOtpGenerateResultHandler(this)(state)

    fun onPasskeyInitData(state: Result2<*>) = LoginPasskeyInitResultHandler(this)(state)

    /**
     * With true it uses the email validator; with false it only matches the field text against
     * emailTypes, which is how submitSignIn checks email input when the country component is on.
     */
    fun isEmailInput(useValidator: Boolean): Boolean {
        return if (useValidator) {
            emailValidator.validate(textField)
        } else {
            AuthFlowConfigFactory.matchesAny(AuthBaseFragment.getFieldText(textField), emailTypes)
        }
    }

    /**
     * With true it uses the phone validator; with false it matches the field text against
     * phoneWhitelist, which is empty in this class.
     */
    fun isPhoneInput(useValidator: Boolean): Boolean {
        return if (useValidator) {
            phoneValidator.validate(textField)
        } else {
            AuthFlowConfigFactory.matchesAny(AuthBaseFragment.getFieldText(textField), phoneWhitelist)
        }
    }

    /** Sends a code for [operation]: its identifier, phone and code operation. */
    private fun sendCode(operation: SingleAuthOperation) {
        // Runs on the IO dispatcher within the fragment's lifecycle scope; the empty collect block
        // drops every value the flow emits.
        lifecycleScope.launch(Dispatchers.IO) {
            ApiRegistry.requireApi(AuthComponent::class.java).buildGenerateOTPUseCaseV2(
                OtpAuthIdentifiers.toLoginIdentifier(operation.otpAuthIdentifier),
                operation.nonProfilePhoneNumber?.let { OtpAuthIdentifiers.toIdentityPhoneNumber(it) },
                operation.authenticationMethod.otpOperation
            ).execute().collect {}
        }
    }

    fun startMelleRo(context: OtpAuthContext, componentResult: OtpAuthNavHostInfo?) {
        // clearLoginState runs first, cancelling the collector from any earlier call before the
        // navigation coroutine and the new collector are launched.
        clearLoginState()
        lifecycleScope.launch {
            NavigateAfterAuthCoroutine(context, componentResult, this@LoginFragment).invokeSuspend()
        }
        // The collection job is stored in melleRoJob, and that reference is replaced on every
        // call.
        melleRoJob = lifecycleScope.launch {
            // collectLatest cancels an onMelleRoStateChanged call that is still running when a
            // newer state arrives.
            ApiRegistry.requireApi(AuthComponent::class.java).getStateFlow()
                .collectLatest(::onMelleRoStateChanged)
        }
    }

    /**
     * Stops collecting the one-time-code flow's state that startMelleRo began, so that at most one
     * collector reacts to it.
     */
    fun clearLoginState() {
        melleRoJob?.cancel()
        melleRoJob = null
    }

    /**
     * Follows the one-time-code flow that startMelleRo started:
     * AuthStateChangeHandler is this member's body (its log names it).
     */
    suspend fun onMelleRoStateChanged(status: Outcome) = AuthStateChangeHandler(this)(status)

    /**
     * Every credential message in this class is logged under the same event name and this class's
     * tag.
     */
    fun logCredentialEvent(message: String) {
        ApiRegistry.requireService(LogSink::class.java)
            .logEvent("RequestSmartLockCredentialEvent", DiagnosticMetaData(EventSource.IDENTITY, logger3.tag), message)
    }

    /**
     * A display-message failure with a null message shows and tracks nothing, and any other
     * failure gets the generic text. Whatever message is shown is also tracked as a login-options
     * failure.
     */
    fun handleAuthFailure2(failure: AuthFailure) {
        if (failure is AuthFailure.ErrorDisplayMessage) {
            val message = failure.message
            if (message != null) {
                showAlert(message)
                trackLoginOptionsFailure(failure, message)
            }
        } else {
            val message = StringsHelper.getString(R.string.login_fragment_message_2)
            showAlert(message)
            trackLoginOptionsFailure(failure, message)
        }
    }
}
