/*
 * Turns the results of password sign-in, reset-options lookup and passkey sign-in into form state,
 * alerts, navigation and analytics for sign-in screens. onViewCreated observes three LiveData
 * streams from two fragment-scoped view models. Each callback first handles the loading state. It
 * then either hands a success to an overridable handle*Success hook or routes the ApiError by type
 * to the alert, field-error, navigation and tracking helpers. Subclasses supply the login id,
 * country code, region code and auth type, which identifier resolution, autofill and the
 * forgot-password screen read. Feature switches are companion functions over provide(), so they
 * can be read without an instance.
 */
package com.miroro.glass.auth.ui.signIn

import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.fragment.app.viewModels
import app.auth2.AuthComponent
import app.auth.util.AuthFailureMapper
import password.rules.AuthFlowConfigFactory
import password.rules.AuthFlowType
import auth.mapper.AuthenticationFactor
import auth.mapper.ResetOptionsResponse
import auth.mapper.UserIdentity
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.IdentityPhoneNumber
import com.miroro.glass.auth.domain.TwoFARequired
import com.miroro.glass.auth.domain.rest.AuthError
import com.miroro.glass.auth.domain.rest.ServerError
import com.miroro.glass.auth.ui.AuthBaseFragment
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import events.EventSource
import app.di.service.ServiceLocatorKt.provide
import glass.platform.NetworkConnectionFailure
import glass.platform.performance.PerformanceTracker
import glass.platform.performance.PerformanceTrackerImpl
import glass.platform.performance.PerformanceTracking
import kotlinx.coroutines.Job
import living.design.widget.Alert
import app.auth.loginuser.LoginUserViewModel
import app.result.ApiError
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import passkey.AuthOperationHandler
import app.module3.ApiRegistry
import app.styledtext.StringsHelper.getString as string
import app.ui2.ActionClickableSpan
import app.ui2.PhoneNumberUtils2
import app.ui2.TextValidators
import androidx.navigation.fragment.NavHostFragment
import forgotpassword.ForgotPasswordFragmentArgs
import analytics.pageview.EventParamsBuilder

/**
 * Base class for authentication screens.
 */
@Deprecated("can be removed after new component and tempo adoption")
abstract class LoginBaseFragment : AuthBaseFragment(), PerformanceTracking {
    /**
     * The JVM name is fixed so Java callers see plain getPerformanceTracker instead of the mangled
     * accessor Kotlin gives internal members. The result callbacks reset it after each finished
     * result, and the success path moves it from the networkCall phase to renderPage.
     */
    @get:JvmName("getPerformanceTracker")
    internal val performanceTracker = PerformanceTracker.ConcurrentPerformanceTracker(false)

    /**
     * Every PerformanceTracking call on this fragment lands here. The four overrides below are
     * final and forward unchanged, so a subclass can't redirect page tracking.
     */
    val pageAnalytics = PerformanceTrackerImpl()
    /**
     * Scoped to this fragment's ViewModelStore. Its resetOptionsV2 stream feeds onLoginUser and
     * its emailReset stream feeds onGetResetOptions.
     */
    val loginViewModel: LoginUserViewModel by viewModels()

    /**
     * Also fragment-scoped; its passkeyResult stream drives onPasskeySignIn.
     */
    val passkeyViewModel: AuthOperationHandler by viewModels()

    /** The passkey sign-in handler ([passkeyViewModel]). */
    fun getAuthOperationHandler(): AuthOperationHandler = passkeyViewModel

    /**
     * Built once on first read. resolveLoginIdentifier tests emailTypes before phoneTypes, so an
     * id matching both becomes an email identifier.
     */
    val emailTypes by lazy { AuthFlowConfigFactory.patternsFor(AuthFlowType.EMAIL) }
    val phoneTypes by lazy { AuthFlowConfigFactory.patternsFor(AuthFlowType.PHONE_NUMBER) }
    val passwordTypes by lazy { AuthFlowConfigFactory.create(AuthFlowType.PASSWORD) }
    val passcodeTypes by lazy { AuthFlowConfigFactory.create(AuthFlowType.PASSCODE) }

    /**
     * The AuthComponent lookup runs on first access, not at construction, so the registry only
     * needs it registered by then.
     */
    val serviceClient by lazy {
        ApiRegistry
            .requireApi(AuthComponent::class.java)
            .navigator
    }

    /**
     * Only cancelPendingJob clears it. onDestroy calls that, so a job stored here is cancelled
     * when the fragment is destroyed.
     */
    var pendingJob: Job? = null

    /**
     * Read as the fallback in resolveLoginIdentifier, as the autofill id after a successful
     * sign-in, and as the email argument of the forgot-password screen.
     */
    abstract fun getUserLoginId(): String

    abstract fun getCountryCode(): String

    /**
     * A null result is passed as is into IdentityPhoneNumber, but it becomes an empty string for
     * the number validation in resolveLoginIdentifier.
     */
    abstract fun getRegionCode(): String?

    abstract fun getAuthType(): String

    /**
     * Empty by default; the two-factor branch of onLoginUser calls navigateToMfaScreen2, not this.
     */
    open fun navigateToMfaScreen() { }

    final override fun trackPage(pe: PageEnum, ce: ContextEnum, function: ((EventParamsBuilder) -> Unit)?) {
        pageAnalytics.trackPage(pe, ce, function)
    }

    final override fun finishTracking() {
        pageAnalytics.finishTracking()
    }

    final override fun startPhases(vararg phases: String) = pageAnalytics.startPhases(*phases)

    final override fun endPhases(vararg phases: String) = pageAnalytics.endPhases(*phases)

    /**
     * Binding to viewLifecycleOwner removes the observers when the view is destroyed, so a
     * recreated view registers fresh ones instead of stacking duplicates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loginViewModel.resetOptionsV2.observe(viewLifecycleOwner, ::onLoginUser)

        loginViewModel.emailReset.observe(viewLifecycleOwner, ::onGetResetOptions)

        passkeyViewModel.passkeyResult.observe(viewLifecycleOwner, ::onPasskeySignIn)
    }

    /**
     * Handles the password sign-in stream: loading clears field errors, a success signs the user
     * in, and a failure is routed by error type.
     */
    internal fun onLoginUser(operation: Result2<*>) {
        when (operation) {
            is LoadingState -> {
                setFormEnabled(true)
                showErrorFields(null)
            }
            is ErrorResult -> {
                // ErrorResult wraps the finished call whether it succeeded or not, so isSuccess
                // picks the branch. The casts throw if the payload is not a UserIdentity or the
                // error is not an ApiError.
                val apiResult = operation.result
                if (apiResult.isSuccess()) {
                    val userIdentity = apiResult.data as UserIdentity
                    setFormEnabled(false)
                    resetSession("active")
                    handleSignInUserSuccess2(userIdentity)
                } else {
                    val apiError = apiResult.error as ApiError
                    setFormEnabled(false)
                    // Checks run in this order: ServerError, AuthError, TwoFARequired,
                    // AuthFailure, NetworkConnectionFailure, and anything else falls to
                    // handleGenericFailure. A value matching an earlier type never reaches a later
                    // branch.
                    if (apiError !is ServerError) {
                        if (apiError is AuthError) {
                            onAuthError(apiError)
                        } else {
                            when (apiError) {
                                is TwoFARequired -> {
                                    // Navigation happens only for a null factor or PHONE_OTP. Any
                                    // other factor skips navigation, but the tracking below still
                                    // runs.
                                    when (apiError.authenticationFactor) {
                                        null, AuthenticationFactor.PHONE_OTP -> {
                                            navigateToMfaScreen2(apiError.maskedPhoneNumber?.loginPhoneLastFour)
                                        }
                                        else -> {}
                                    }
                                    // Guest sessions get a full error event carrying the flow
                                    // type, password verification and the 2fa option; other
                                    // sessions get only a flow event with the same text.
                                    if (isGuestSession()) {
                                        trackErrorEvent(
                                            apiError,
                                            "phoneOtp multi factor authentication required.",
                                            "authError",
                                            "SignInMutation",
                                            mutableListOf(
                                                Pair("flowType", flowType),
                                                Pair("verificationMethod", "password"),
                                                Pair("signInOption", "2fa")
                                            )
                                        )
                                    } else {
                                        trackFlowEvent(
                                            this@LoginBaseFragment,
                                            "phoneOtp multi factor authentication required.",
                                            "authError"
                                        )
                                    }
                                }
                                else -> {
                                    when (apiError) {
                                        is AuthFailure -> {
                                            handleAuthFailure(apiError)
                                        }
                                        is NetworkConnectionFailure<*> -> {
                                            handleNetworkFailure(apiError)
                                        }
                                        else -> {
                                            handleGenericFailure()
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        handleServerError(apiError)
                    }
                }
                // Runs after the success path and every failure branch, but not on loading, so a
                // loading update leaves the current phases running.
                performanceTracker.reset()
            }
        }
    }

    /**
     * Handles the reset-options stream. Unlike the sign-in callbacks, it tracks the query itself
     * for guests before dispatching, and it resets the tracker only on failure.
     */
    private fun onGetResetOptions(operation: Result2<*>) {
        if (operation is LoadingState) {
            setFormEnabled(true)
            showErrorFields(null)
        } else {
            if (operation is ErrorResult) {
                setFormEnabled(false)
                val apiResult = operation.result
                val isResetOptionsSuccess = apiResult.isSuccess()
                val tracker = performanceTracker
                if (isResetOptionsSuccess) {
                    val resetOptions = apiResult.data as ResetOptionsResponse
                    if (isGuestSession()) {
                        // Guest sessions record the query without an error on success and with the
                        // error on failure.
                        trackFlow(tracker, "GetResetOptionsQuery")
                    }
                    handleResetOptionsSuccess(resetOptions)
                } else {
                    val error = apiResult.error as ApiError
                    if (isGuestSession()) {
                        trackFlow(tracker, "GetResetOptionsQuery", error)
                    }
                    // The order differs from onLoginUser: AuthFailure comes first and shows the
                    // generic message with its own getResetOptionsError tracking; ServerError and
                    // AuthError are checked after it.
                    when(error) {
                        is AuthFailure -> {
                            val message = string(R.string.auth_generic_error_message)
                            renderAlert(message)
                            if (isGuestSession()) {
                                trackErrorEvent(error, message, "getResetOptionsError", "GetResetOptionsQuery", null)
                            } else {
                                trackFlowEvent(this, message, "getResetOptionsError")
                            }
                        }
                        is ServerError -> {
                            handleServerError(error)
                        }
                        is NetworkConnectionFailure<*> -> {
                            handleNetworkFailure(error)
                        }
                        is AuthError -> onAuthError(error)
                        else -> {
                            handleGenericFailure()
                        }
                    }
                    tracker.reset()
                }
            }
            // Runs for every non-loading update, including any Result2 that is neither loading nor
            // ErrorResult, so such a value still reaches setFormEnabled(false).
            setFormEnabled(false)
        }
    }

    /**
     * Shares the success path with onLoginUser. On failure only a network failure gets its own
     * handling; every other error, AuthFailure included, shows the passkey sign-in error alert.
     */
    private fun onPasskeySignIn(operation: Result2<*>) {
        when(operation) {
            is LoadingState -> {
                setFormEnabled(true)
                showErrorFields(null)
            }
            is ErrorResult -> {
                val apiResult = operation.result
                if (apiResult.isSuccess()) {
                    val userIdentity = apiResult.data as UserIdentity
                    setFormEnabled(false)
                    resetSession("active")
                    handleSignInUserSuccess2(userIdentity)
                } else {
                    val apiError = apiResult.error as ApiError
                    setFormEnabled(false)
                    when (apiError) {
                        is AuthFailure -> renderAlert(string(R.string.auth_passkey_sign_in_error))
                        is NetworkConnectionFailure<*> -> handleNetworkFailure(apiError)
                        else -> renderAlert(string(R.string.auth_passkey_sign_in_error))
                    }
                }
                performanceTracker.reset()
            }
        }
    }

    fun trackSignInFailure(failure: ApiError) {
        // Nothing is tracked unless the companion flag is set, and that flag is shared by every
        // instance. The event name and errorMessage both resolve to the internal server error
        // title for every failure, because the SilentSignInAuthFailure `when` has only an else
        // branch.
        if (oneTapTrackingEnabled) {
            val event =
                if (failure is AuthFailure.SilentSignInAuthFailure) {
                    when (failure.failure) {
                        else -> {
                            string(R.string.auth_server_error_title_internal)
                        }
                    }
                } else {
                    string(R.string.auth_server_error_title_internal)
                }

            // The failure type is carried by the mapped error key, not by the message.
            val errorName = AuthFailureMapper.toErrorKey(failure)

            val keys =
                arrayListOf<Pair<String, Any?>>(
                    Pair("pageName", getPage().name),
                    Pair("flowType", "oneTapSignin"),
                    Pair("ctx", "account"),
                    Pair("status", "failure"),
                    Pair(
                        "errorMessage",
                        if (failure is AuthFailure.SilentSignInAuthFailure) {
                            when (failure.failure) {
                                else -> {
                                    string(R.string.auth_server_error_title_internal)
                                }
                            }
                        } else {
                            string(R.string.auth_server_error_title_internal)
                        }
                    ),
                    Pair("serviceType", if (isGuestSession()) "graphQL" else "restApi"),
                    Pair("event", "signInAuth"),
                )

            trackEvent(event, errorName, keys)
        }
    }

    @Deprecated(
        "Use handleSignInUserFailure",
        replaceWith = ReplaceWith("handleSignInUserFailure()")
    )
    /**
     * The alert and the server-error tracking carry the same generic message text.
     */
    fun handleGenericFailure() {
        val message = string(R.string.auth_generic_error_message)
        renderAlert(message)
        trackServerError(message)
    }

    /**
     * Tracking runs first and only applies with one-tap tracking on. showAlert(null, null) renders
     * nothing because it only acts on a non-null message, so the visible effect is the field
     * errors.
     */
    final override fun onAuthError(error: AuthError) {
        trackSignInFailure(error)
        showErrorFields(error)
        showAlert(null, null)
        trackFlowEvent(this, null, "authError")
    }

    /**
     * With no job stored, the safe call skips cancel, so repeated calls do nothing after the
     * first.
     */
    fun cancelPendingJob() {
        pendingJob?.cancel(null)
        pendingJob = null
    }

    /**
     * Final, so no subclass can drop the job cancellation when the fragment is destroyed.
     */
    final override fun onDestroy() {
        cancelPendingJob()
        super.onDestroy()
    }

    @Deprecated(
        "Use handleSignInUserFailure",
        replaceWith = ReplaceWith("handleSignInUserFailure()")
    )
    /**
     * The default shows no alert and only tracks, which itself needs oneTapTrackingEnabled. A
     * screen that wants a message for an AuthFailure must override this.
     */
    open fun handleAuthFailure(failure: AuthFailure) {
        when (failure) {
            else -> {

                trackSignInFailure(failure)
            }
        }
    }

    @Deprecated(
        "Use navigateToMfaScreen",
        replaceWith = ReplaceWith("navigateToMfaScreen()")
    )
    /**
     * Receives the last four digits from the masked phone number, or null when the error carries
     * none.
     */
    open fun navigateToMfaScreen2(loginPhoneLastFour: String?) { }

    @Deprecated("Note required this in future we can remove this when phone omni is adopted")
    open fun handleResetOptionsSuccess(resetOptions: ResetOptionsResponse) {
        if (isGuestSession())
            trackAnalyticsEvent(
                "getResetOptions",
                mutableListOf(Pair("gqlOperationName", "GetResetOptionsQuery"))
            )
    }

    @Deprecated(
        "Use handleSignInUserSuccess",
        replaceWith = ReplaceWith("handleSignInUserFailure()")
    )
    /**
     * Shared success path for password and passkey sign-in, reached after the form has been
     * disabled and the session reset to active.
     */
    open fun handleSignInUserSuccess2(userIdentity: UserIdentity) {
        if (oneTapTrackingEnabled) {
            val keys =
                arrayListOf<Pair<String, Any?>>(
                    Pair("pageName", getPage().name),
                    Pair("flowType", "oneTapSignin"),
                    Pair("status", "success"),
                    Pair("serviceType", if (isGuestSession()) "graphQL" else "restApi"),
                    Pair("event", "signInAuth"),
                    Pair("verificationMethod", "oneTapSignin")
                )

            trackAnalyticsEvent("signInAuth", keys)
        }

        // Ending networkCall and starting renderPage here leaves renderPage open until the
        // caller's performanceTracker.reset().
        performanceTracker.endPhase("networkCall")
        performanceTracker.startPhase("renderPage")

        // The one-tap dialog is dismissed only when one-tap is enabled; otherwise the screen just
        // closes below.
        if (provide().isOneTapEnabled()) {
            val authComponent = ApiRegistry.requireApi(AuthComponent::class.java)
            requireActivity().supportFragmentManager
            authComponent.dismissDialog()
        }

        // Autofill gets the subclass's login id and auth type, and the screen closes before the
        // success is logged.
        submitWithAutofill(getUserLoginId(), getAuthType(), null)
        onClose(null)
        ApiRegistry.getPlatformApi(LogSink::class.java).logEvent(
            "LoginEvent",
            DiagnosticMetaData(EventSource.IDENTITY, TAG),
            "Login Event Success",
        )
    }

    @Deprecated(
        "Use handleSignInUserFailure",
        replaceWith = ReplaceWith("handleSignInUserFailure()")
    )
    /**
     * The user hears the fixed announcement, while the flow event carries the failure's own
     * message.
     */
    fun handleNetworkFailure(failure: NetworkConnectionFailure<*>) {
        announceAndLog("No network connection")
        trackFlowEvent(this, failure.message, "authError")
    }

    /**
     * Returns an email identifier, a phone identifier or null. A null argument falls back to
     * getUserLoginId().
     */
    fun resolveLoginIdentifier(loginId: String?): IdentityLoginIdentifier? {
        val userLoginId = loginId ?: getUserLoginId()
        val identifier =  if (AuthFlowConfigFactory.matchesAny(userLoginId, emailTypes)) {
            IdentityLoginIdentifier.EmailAddress(userLoginId)
        } else {

            // A phone identity results when the id matches a phone pattern, or when phone login is
            // on and the symbol-stripped id validates for the region. Otherwise the result is
            // null. So with phone login off, an id matching neither pattern always gives null.
            if (!AuthFlowConfigFactory.matchesAny(userLoginId, phoneTypes) && (!isPhoneLoginEnabled() || !PhoneNumberUtils2.isValidNumber(TextValidators.stripSymbols(userLoginId), getRegionCode().orEmpty()))) {
                null
            } else {
                IdentityLoginIdentifier.PhoneNumber(
                    IdentityPhoneNumber(
                        userLoginId,
                        getCountryCode(),
                        getRegionCode()
                    )
                )
            }
        }
        return identifier
    }

    fun isSignInOptionEnabled(): Boolean = provide().isSignInOptionEnabled()

    fun isPhoneLoginEnabled(): Boolean = provide().isPhoneLoginEnabled()

    // The login id field with a country picker (country phone input).
    fun isCountryLoginIdEnabled(): Boolean = provide().isCountryPhoneInputEnabled()

    /** Resetting the login opens the forgot-password screen unless a screen resets it its own way. */
    open fun onLoginReset() {
        forgotPassword()
    }

    companion object {
        /**
         * A companion var is one value shared by every sign-in screen, so setting it from one
         * screen turns one-tap tracking on or off for all of them.
         */
        var oneTapTrackingEnabled: Boolean = false

        // Whether the running sign-in uses credentials filled in from the credential manager.
        var isCredentialSignIn: Boolean = false
        /**
         * Like every switch here, this is read through provide() on each call, so a changed flag
         * shows up on the next read.
         */
        fun isBiometricAllowed(): Boolean = provide().isBiometricEnabled()

        /**
         * Besides the flag, this needs API 28 (Android P) or newer, so older devices always get
         * false.
         */
        fun isOmniPasskeyAvailable(): Boolean = provide().isPasskeyEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

        /**
         * True if either passwordless mode is on; both helpers also require
         * isPasswordlessSupported.
         */
        fun isSignInFlowEnabled(): Boolean = isPasswordlessOnly() || isPasswordlessEnabled()

        @Deprecated("Note required this in future we can remove this when phone omni is adopted")
        fun isPhoneOmniEnabled(): Boolean = provide().isPhoneOmniEnabled()

        fun isNewFlowEnabled(): Boolean = provide().isNewFlowEnabled()

        // The login id field takes a phone number as well as an email.
        fun isEmailOrPhoneLoginEnabled(): Boolean = provide().isPhoneSignInEnabled()

        // Login id first, then the sign-in options (password, codes, passkey) on their own screens.
        fun isEmailSplitFlowEnabled(): Boolean = provide().isMultiAuthEnabled()

        /**
         * Same value as isNewFlowEnabled.
         */
        fun isNewSignInScreenEnabled(): Boolean = isNewFlowEnabled()

        // One-time codes are a step-up option; either code flag enables them (as OtpAuthFactory).
        fun isEmailOtpEnabled(): Boolean = provide().run {
            isStepUpEnabled() && (isEmailOtpEnabled() || isPhoneOtpEnabled())
        }

        // Email codes for an account that can also get phone codes follow the phone code flag,
        // for one that can't, the email code flag.
        fun isEmailOtpWithPhoneEnabled(): Boolean = provide().isPhoneOtpEnabled()

        fun isEmailOtpOnlyEnabled(): Boolean = provide().isEmailOtpEnabled()

        /**
         * Both checks must hold, so a device without passwordless support reports false even with
         * the flag on.
         */
        fun isPasswordlessEnabled(): Boolean = provide().run {
            isPasswordlessSupported() && isPasswordlessEnabled()
        }

        fun isPasswordlessOnly(): Boolean = provide().run {
            isPasswordlessSupported() && isPasswordlessOnlyEnabled()
        }
    }

    /** Opens the forgot-password screen for the entered login id (the alert's forgot-password link). */
    fun forgotPassword() {
        // This action id must exist from the current navigation destination; otherwise
        // NavController throws IllegalArgumentException.
        NavHostFragment.findNavController(this).navigate(
            R.id.action_otpPassword_to_forgotPassword,
            ForgotPasswordFragmentArgs(email = getUserLoginId()).toBundle()
        )
    }

    /**
     * Renders only a non-null message. Only the error keys user_auth_fail and user_locked get the
     * forgot-password handler and link.
     */
    fun showAlert(
        errorKey: String?,
        message: String?,
        alertType: Alert.AlertType = Alert.AlertType.ALERT_ERROR
    ) {
        var forgotHandler: (() -> Unit)? = null
        if (errorKey == "user_auth_fail" || errorKey == "user_locked") {
            forgotHandler = ::forgotPassword
        }
        if (message != null) {
            val linkText =
                if (errorKey == "user_auth_fail" || errorKey == "user_locked") {
                    string(R.string.auth_forgot_password)
                } else {
                    null
                }
            if (linkText != null && forgotHandler != null) {
                val messageSpannable = SpannableString(message)
                // The search ignores case. With the link text at index 0, or missing (-1), no
                // clickable span is set, yet the spannable and handler still reach renderAlert.
                // The link is made clickable only when the text appears after the start of the
                // message.
                val startIndex = message.indexOf(linkText, ignoreCase = true)
                if (startIndex > 0) {
                    messageSpannable.setSpan(
                        ActionClickableSpan(forgotHandler),
                        startIndex,
                        startIndex + linkText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                renderAlert(messageSpannable, alertType, forgotHandler)
            } else {
                renderAlert(message, alertType, forgotHandler)
            }
        }
    }
}
