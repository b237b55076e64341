/*
 * Base for phone collector bottom-sheet screens that gives subclasses shared helpers for closing
 * the flow, navigating, requesting a one-time code and reporting analytics. requestOtp starts a
 * coroutine that assembles the code screen's content and, when AuthComponent holds pending extras,
 * navigates to that destination. It also replaces phoneJob with a collection of AuthComponent's
 * auth state flow that feeds onMelleRoStateChanged. phoneJob is the state shared with
 * cancelPhoneJob and handleNavigationEvent, which stop that collection on CLOSE, BACK_PRESS and
 * CHANGE. Page events report on a bound activity, context and page set through host, context and
 * page, and fall back to fragment defaults until those are set.
 */
package com.miroro.glass.auth.ui.phonecollector

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.navigation.NavOptions
import androidx.navigation.NavDirections
import app.auth3.ActionType
import app.auth3.LoginState
import app.auth3.MaskedPhoneNumber2
import app.auth3.PhoneCollectorAuthStatus
import app.auth3.Outcome
import app.bottomsheet.BottomSheetUtils
import app.auth.nav.PhoneCollectorState
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.domain.IdentifierMapper
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.IdentityPhoneNumber
import com.miroro.glass.auth.domain.MaskedPhoneNumber
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.mellero.data.HeaderView
import com.miroro.glass.auth.ui.mellero.data.OtpAuthAnalyticsData
import com.miroro.glass.auth.ui.mellero.data.OtpAuthLaunchState
import com.miroro.glass.auth.ui.mellero.data.SecondaryCTA
import com.miroro.glass.auth.ui.mellero.data.SendAnotherCodeCta
import app.auth2.AuthComponent
import app.di.service.ServiceLocatorKt.provide
import app.auth.util.AuthFailureMapper
import app.auth.util.ContextNames
import com.miroro.analytics.schema.ContextEnum
import home.ScreenViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.navigation.fragment.NavHostFragment
import navigation.NavigationRequest
import otpconfig.OtpScreenResources
import app.module3.ApiRegistry
import app.result.ApiError
import app.styledtext.StringsHelper
import analytics.pageview.PageTracker
import app.ui2.BottomSheetNavigator
import app.ui2.PhoneNumberUtils2
import androidx.lifecycle.lifecycleScope
import util.orFalse

/**
 * PhoneCollectorBaseFragment - Phone Collector Flow (PCF)
 */
public abstract class PhoneCollectorBaseFragment : AuthBaseFragment() {
    /**
     * Within this class only requestOtp assigns a job here, and cancelPhoneJob clears it; null
     * means no auth state collection is running for this fragment.
     */
    public var phoneJob: Job? = null

    /**
    [PCF] Cancels the ongoing PCF job if it exists.
    This function cancels the PCF (Phone Collector Flow) job associated with this fragment, if it exists.
    After cancellation, it sets the `phoneJob` property to null to indicate that the job has been cancelled.
     **/
    public fun cancelPhoneJob() {
        phoneJob?.cancel()
        // Clearing the reference lets later calls find no job and skip the cancel.
        phoneJob = null
    }

    /**
     * Dismisses the sheet before notifying PhoneCollectorState; unlike the CLOSE branch of
     * handleNavigationEvent, it leaves phoneJob running.
     */
    public fun closeFlow() {
        dismissBottomSheet()
        ApiRegistry.requireApi(PhoneCollectorState::class.java).onFlowClosed()
    }

    /**
     * Sets up listeners for the back and close buttons in the bottom sheet.
     */
    public fun setupBackAndCloseListeners(phoneCollectionEntry: String, phoneStatus: String) {
        // back
        BottomSheetUtils.addRightActionListener(this) {
            // The right action is treated as back: it is only tracked, and the pairs are built at
            // tap time, so the retry count and session trust are read when the user taps.
            val lambda = ApiRegistry.getPlatformApi(PageTracker::class.java)
            lambda.trackFragmentEvent(this, "back") { it.addPairs(*buildTrackingPairs(phoneStatus, phoneCollectionEntry)) }
        }
        // close
        BottomSheetUtils.addLeftActionListener(this) {
            // The left action is treated as close: the event is tracked first, then
            // PhoneCollectorState is told the flow closed. The sheet is not dismissed here.
            val lambda = ApiRegistry.getPlatformApi(PageTracker::class.java)
            lambda.trackFragmentEvent(this, "close") { it.addPairs(*buildTrackingPairs(phoneStatus, phoneCollectionEntry)) }
            ApiRegistry.requireApi(PhoneCollectorState::class.java).onFlowClosed()
        }
    }

    /**
     * Handles the close, back and change actions.
     */
    public fun handleNavigationEvent(action: Any?, onMultiplePhoneNumbers: () -> Unit) {
        // action is untyped, so null or any value other than these three ActionType entries does
        // nothing, and phoneJob keeps running.
        when (action) {
            ActionType.CLOSE -> {
                ApiRegistry.requireApi(PhoneCollectorState::class.java).onFlowClosed()
                cancelPhoneJob()
                dismissBottomSheet()
            }
            ActionType.BACK_PRESS -> {
                // If no nav host is found, nothing is popped, but the job below is still
                // cancelled.
                val navController = BottomSheetNavigator.findNavHostFragment(this)?.navController
                navController?.popBackStack()
                cancelPhoneJob()
            }
            ActionType.CHANGE -> {
                // The callback runs before the job is cancelled, so any code it starts is not
                // stopped by this cancel.
                onMultiplePhoneNumbers()
                cancelPhoneJob()
            }
        }
    }

    /**
     * Moves the flow to the destination that the screen's view model sent, in the nav host that
     * holds this fragment.
     */
    public fun navigate(directions: NavDirections) {
        // NavHostFragment.findNavController throws IllegalStateException when this fragment is not
        // inside a nav host.
        NavHostFragment.findNavController(this).navigate(directions)
    }

    /**
     * Handle errors from OTP operations
     */
    public fun handleOtpFailure(error: ApiError, phoneStatus: String, phoneCollectionEntry: String, trackingEvent: String) {
        // Only AuthFailure errors get the fixed unable-to-send-code alert and an error event
        // carrying the flow's tracking pairs; every other ApiError goes to the shared handleError
        // path.
        if (error is AuthFailure) {
            val errorMessage = StringsHelper.getString(R.string.authAces_unableToSendCode)
            renderAlert(errorMessage)
            // The tracking pairs are copied into a mutable list because trackErrorEvent takes a
            // list rather than the array.
            val extraParams = buildTrackingPairs(phoneStatus, phoneCollectionEntry).toMutableList()
            trackErrorEvent(error, errorMessage, AuthFailureMapper.toErrorKey(error), trackingEvent, extraParams)
        } else {
            handleError(error)
        }
    }

    /**
     * Called for every step-up auth status update; does nothing by default.
     */
    internal open fun onMelleRoStateChanged(status: Outcome) {}

    /**
     * Called with each state of an OTP request that the screen started itself; by default it is
     * handled like a step-up status update.
     */
    internal open fun onGenerateOtp(operation: Outcome) = onMelleRoStateChanged(operation)

    /**
     * Reads the setting from the service located by provide() on each call, so the value is never
     * cached here.
     */
    public fun isPhoneCollectionEnabled(): Boolean {
        return provide().isPhoneCollectionEnabled()
    }

    public fun isOtpAutofillEnabled(): Boolean {
        return provide().isOtpAutofillEnabled()
    }

    /**
     * The first launch below is not stored in phoneJob, so cancelPhoneJob and the navigation
     * actions do not stop it; only the lifecycle scope ends it.
     */
    public fun requestOtp(
        phoneNumber: IdentityPhoneNumber?,
        maskedPhoneNumber: MaskedPhoneNumber?,
        email: String,
        operation: GraphQlOtpOperation,
        showRequestSuccessAlert: Boolean?,
    ) {
        lifecycleScope.launch {
            // Screen content for the OTP step
            when (operation) {
                // This branch builds content around the email address: phoneNumber and
                // maskedPhoneNumber are not read.
                GraphQlOtpOperation.SIGN_IN_PHONE -> {
                    val identifier = IdentityLoginIdentifier.EmailAddress(email)
                    // The email resource's emailAddress placeholder is filled with the
                    // identifier's display value.
                    val codeSentMessage = StringsHelper.getFormatted(
                        ApiRegistry.requireApi(OtpScreenResources::class.java).emailCodeSentMessageRes(),
                        "emailAddress" to IdentifierMapper.displayValue(identifier),
                    )
                    val icon = ApiRegistry.requireApi(OtpScreenResources::class.java).headerIconRes()
                    val iconTint = ApiRegistry.requireApi(OtpScreenResources::class.java).headerIconTintRes()
                    val width = ApiRegistry.requireApi(OtpScreenResources::class.java).headerWidthRes()
                    val height = ApiRegistry.requireApi(OtpScreenResources::class.java).headerHeightRes()
                    val title = StringsHelper.getString(ApiRegistry.requireApi(OtpScreenResources::class.java).headerTitleRes())
                    // The title is passed only when headerIconRes is non-null; otherwise the
                    // header gets an empty title.
                    val header = HeaderView(
                        icon,
                        iconTint,
                        width,
                        height,
                        if (ApiRegistry.requireApi(OtpScreenResources::class.java).headerIconRes() != null) title else "",
                        null,
                        false,
                        false,
                    )
                    val description = StringsHelper.getString(ApiRegistry.requireApi(OtpScreenResources::class.java).emailDescriptionRes())
                    val displayedEmail = IdentifierMapper.displayValue(identifier)
                    val primaryCtaText = StringsHelper.getString(R.string.phone_collector_base_fragment_primary_cta_text)
                    // Only an explicit true gives a Cancel secondary action; false and null both
                    // give None.
                    val secondaryCta = if (showRequestSuccessAlert == true) SecondaryCTA.Cancel else SecondaryCTA.None
                    // The resend timer's enablement and delay both come from the located service,
                    // read per request.
                    val resendEnabled = provide().isResendCodeEnabled()
                    val resendDelay = provide().resendCodeDelay()
                    val sendAnotherCodeCta = SendAnotherCodeCta(enableTimer = resendEnabled, timerDuration = resendDelay)
                    val codeLength = ApiRegistry.requireApi(OtpScreenResources::class.java).codeLength()
                    val launchState = OtpAuthLaunchState.FragmentScreen(true)
                    val analyticsIdentifier = IdentifierMapper.toAnalyticsString(identifier)
                    val analyticsData = OtpAuthAnalyticsData(PageEnum.enterVerificationCode, "submitCode", additionalAttributes = emptyList())
                }
                else -> {
                    val identifier = IdentityLoginIdentifier.EmailAddress(email)
                    // A phone number counts only when it is non-null and its number text is
                    // non-empty.
                    val hasPhoneNumber = phoneNumber?.let { !TextUtils.isEmpty(it.phoneNumber) }.orFalse()
                    // The elvis applies to the else branch: the full number when present,
                    // otherwise the masked last four, otherwise an empty string.
                    val digits: String? = if (hasPhoneNumber) phoneNumber?.phoneNumber else maskedPhoneNumber?.loginPhoneLastFour ?: ""
                    // This branch tests phoneNumber for null, not hasPhoneNumber. A non-null
                    // phoneNumber with an empty number still supplies the country code, while the
                    // digits come from the masked last four.
                    val formattedNumber = if (phoneNumber != null) {
                        // A country code of "+44" has its plus removed and parses to 44 for
                        // getRegionCode. A non-numeric or missing code passes null, and a null
                        // region becomes an empty string. The last argument is true only when
                        // there are digits to format.
                        PhoneNumberUtils2.formatNumber(
                            digits ?: "",
                            PhoneNumberUtils2.getRegionCode(phoneNumber.countryCode?.removePrefix("+")?.toIntOrNull()) ?: "",
                            !TextUtils.isEmpty(digits),
                        )
                    } else {
                        PhoneNumberUtils2.formatNumber(
                            digits ?: "",
                            PhoneNumberUtils2.getRegionCode(maskedPhoneNumber?.countryCode?.removePrefix("+")?.toIntOrNull()) ?: "",
                            !TextUtils.isEmpty(digits),
                        )
                    }
                    val codeSentMessage = StringBuilder()
                    // When AuthComponent reports a phone message prefix, the unique-account text
                    // and a blank line come before the code-sent message.
                    if (ApiRegistry.requireApi(AuthComponent::class.java).hasPhoneMessagePrefix()) {
                        codeSentMessage.append(StringsHelper.getString(R.string.otp_auth_unique_account_text) + "\n\n")
                    }
                    // The phone resource's phoneNumber placeholder is filled with the formatted
                    // number built above.
                    codeSentMessage.append(
                        StringsHelper.getFormatted(
                            ApiRegistry.requireApi(OtpScreenResources::class.java).phoneCodeSentMessageRes(),
                            "phoneNumber" to formattedNumber,
                        )
                    )
                    val icon = ApiRegistry.requireApi(OtpScreenResources::class.java).headerIconRes()
                    val iconTint = ApiRegistry.requireApi(OtpScreenResources::class.java).headerIconTintRes()
                    val width = ApiRegistry.requireApi(OtpScreenResources::class.java).headerWidthRes()
                    val height = ApiRegistry.requireApi(OtpScreenResources::class.java).headerHeightRes()
                    val title = StringsHelper.getString(ApiRegistry.requireApi(OtpScreenResources::class.java).headerTitleRes())
                    // Same header as the email branch, except the seventh argument is true here.
                    val header = HeaderView(
                        icon,
                        iconTint,
                        width,
                        height,
                        if (ApiRegistry.requireApi(OtpScreenResources::class.java).headerIconRes() != null) title else "",
                        null,
                        true,
                        false,
                    )
                    val description = StringsHelper.getString(ApiRegistry.requireApi(OtpScreenResources::class.java).phoneDescriptionRes())
                    val primaryCtaText = StringsHelper.getString(R.string.phone_collector_base_fragment_primary_cta_text)
                    // Same rule as the email branch: only an explicit true gives Cancel, so
                    // requestOtpSilently always gets None.
                    val secondaryCta = if (showRequestSuccessAlert == true) SecondaryCTA.Cancel else SecondaryCTA.None
                    val resendEnabled = provide().isResendCodeEnabled()
                    val resendDelay = provide().resendCodeDelay()
                    val sendAnotherCodeCta = SendAnotherCodeCta(enableTimer = resendEnabled, timerDuration = resendDelay)
                    val codeLength = ApiRegistry.requireApi(OtpScreenResources::class.java).codeLength()
                    val launchState = OtpAuthLaunchState.FragmentScreen(true)
                    val analyticsIdentifier = IdentifierMapper.toAnalyticsString(identifier)
                    val analyticsData = OtpAuthAnalyticsData(PageEnum.enterVerificationCode, "submitCode", additionalAttributes = emptyList())
                }
            }
            // Navigates to the pending destination, if there is one
            ApiRegistry.requireApi(AuthComponent::class.java).getExtras()?.let { extras ->
                val request = NavigationRequest(
                    extras.navArgs.actionId,
                    extras.destinationId,
                    extras.navArgs.arguments,
                    NavOptions.Builder()
                        .setEnterAnim(R.anim.identity_nav_enter)
                        .setExitAnim(R.anim.identity_nav_exit)
                        .setPopEnterAnim(R.anim.identity_nav_pop_enter)
                        .setPopExitAnim(R.anim.identity_nav_pop_exit)
                        .build(),
                )
                // Navigation runs through BottomSheetNavigator with this fragment's own nav
                // controller and the identity enter, exit and pop animations; if getExtras returns
                // null, no navigation happens.
                BottomSheetNavigator.navigate(
                    this@PhoneCollectorBaseFragment,
                    NavHostFragment.findNavController(this@PhoneCollectorBaseFragment),
                    request,
                )
            }
        }
        // Collection runs until cancelPhoneJob(), the next requestOtp call or the end of the
        // lifecycle scope. The job is kept so CLOSE, BACK_PRESS and CHANGE can stop it.
        // collectLatest cancels an onMelleRoStateChanged call still running when a newer status
        // arrives, so overrides should expect to be interrupted.
        cancelPhoneJob()
        // Statuses from the flow go straight to onMelleRoStateChanged, so an onGenerateOtp
        // override is not called by this collection.
        phoneJob = lifecycleScope.launch {
            ApiRegistry.requireApi(AuthComponent::class.java).authStateFlow
                .collectLatest(this@PhoneCollectorBaseFragment::onMelleRoStateChanged)
        }
    }

    /**
     * Sends six pairs: the operation name, session trust, phone status, entry point, success or
     * failure, and the current page name. It does not add the flowSubType or retry pairs that
     * buildTrackingPairs adds.
     */
    public fun trackOtpEvent(
        phoneCollectionEntry: String,
        phoneStatus: String,
        gqlOperationName: String,
        trackingEvent: String,
        isSuccess: Boolean,
    ) {
        // isSessionTrusted casts the screen state, so this call needs a PhoneCollectorAuthStatus
        // state to be current.
        val extraInfo = arrayListOf<Pair<String, Any?>>(
            "gqlOperationName" to gqlOperationName,
            "sessionTrust" to if (isSessionTrusted()) "trusted" else "untrusted",
            "phoneStatus" to phoneStatus,
            "phoneCollectionEntry" to phoneCollectionEntry,
            "status" to if (isSuccess) "success" else "failure",
            "pageName" to getPage().name
        )
        trackAnalyticsEvent(trackingEvent, extraInfo)
    }

    /** Activity, context and page that the screen's page events are reported under, once bound. */
    private var eventHost: (() -> Activity)? = null
    /**
     * A null context or page means pageTrack falls back to authEntryContext or getPage.
     */
    private var eventContext: ContextEnum? = null
    private var eventPage: PageEnum? = null
    /**
     * Holds the listener registered by the latest output call, so a later call can remove it
     * before adding its own.
     */
    private var focusListener: ViewTreeObserver.OnGlobalFocusChangeListener? = null

    /** Sets the activity that the screen's page events are reported on. */
    public fun host(activity: () -> Activity) {
        // The lambda is stored, not called, so the activity is looked up each time an event is
        // reported.
        eventHost = activity
    }

    /** Sets the analytics context of the screen's page events. */
    public fun context(context: ContextEnum) {
        eventContext = context
    }

    /** Sets the page that the screen's page events are reported for. */
    public fun page(page: PageEnum) {
        eventPage = page
    }

    /**
     * Reports a page event each time focus moves within the screen's view: [block] gets an empty
     * output and returns the event that the new focus gives, or null for none.
     */
    public fun output(block: PageEventOutput.() -> PageEventOutput?) {
        // requireView throws IllegalStateException when the fragment has no view, so output works
        // only while the view exists.
        val observer = requireView().viewTreeObserver
        // Removing the earlier listener keeps repeated output calls from reporting each focus
        // change more than once.
        focusListener?.let { observer.removeOnGlobalFocusChangeListener(it) }
        val listener = ViewTreeObserver.OnGlobalFocusChangeListener { _, _ ->
            val output = PageEventOutput().block() ?: return@OnGlobalFocusChangeListener
            // An event is reported only when the output's pair carries a value; the spans' value,
            // or an empty list when it is absent, becomes the extra pairs.
            output.pair?.value?.let { pageTrack(it, output.spans?.value.orEmpty()) }
        }
        focusListener = listener
        observer.addOnGlobalFocusChangeListener(listener)
        // The window's observer outlives a recreated view, so the listener leaves with the view.
        requireView().addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit
            // Detaching removes the listener captured here, even after a newer output call has
            // replaced focusListener.
            override fun onViewDetachedFromWindow(v: View) =
                v.viewTreeObserver.removeOnGlobalFocusChangeListener(listener)
        })
    }

    /** The analytics context that the auth screens are entered under. */
    public fun authEntryContext(): ContextEnum = ContextNames.accountContext

    /**
     * Reports [event] on the bound activity, page and context; before binding, on this fragment's
     * activity, page and the auth context.
     */
    public fun pageTrack(event: Event, extraPairs: List<Pair<String, Any?>> = emptyList()) {
        // The bound host is called when set; otherwise requireActivity is used, which throws when
        // the fragment is not attached.
        val activity = eventHost?.invoke() ?: requireActivity()
        ApiRegistry.getPlatformApi(PageTracker::class.java).trackActivityEvent(activity, event.eventName) {
            // Each fallback applies separately, so binding only a page still reports under the
            // auth entry context.
            it.addPage(eventPage ?: getPage())
            it.addContext(eventContext ?: authEntryContext())
            it.addPairs(*extraPairs.toTypedArray())
        }
    }

    /** Reports [event] when an input gains focus; losing focus reports nothing. */
    public fun trackInputFocus(hasFocus: Boolean, event: Event) {
        // A false hasFocus returns without reporting, so only focus gains are tracked.
        if (hasFocus) {
            pageTrack(event)
        }
    }

    /**
     * These helpers read shared state from ApiRegistry rather than from a fragment instance, so
     * they return whatever the located services hold at call time.
     */
    public companion object {
        public fun getAuthStateObject(): MaskedPhoneNumber2 {
            // The unchecked cast throws ClassCastException when the current state is not a
            // PhoneCollectorAuthStatus.
            return (ApiRegistry.requireApi(ScreenViewModel::class.java).state.value as PhoneCollectorAuthStatus).maskedPhoneNumber
        }

        public fun getAuthStateToken(): String {
            // Returns phoneLastFour from the same cast state, with the same precondition.
            return (ApiRegistry.requireApi(ScreenViewModel::class.java).state.value as PhoneCollectorAuthStatus).phoneLastFour
        }

        public fun getStepUpPhoneStatus(): String? {
            // The safe cast gives null when the current item is not LoggedIn; otherwise it returns
            // that item's email.
            return (ApiRegistry.requireApi(ScreenViewModel::class.java).currentItem as? LoginState.LoggedIn)?.email
        }

        public fun isSessionTrusted(): Boolean {
            // Returns the state's isEmailSessionTrusted flag; the same cast precondition applies.
            return (ApiRegistry.requireApi(ScreenViewModel::class.java).state.value as PhoneCollectorAuthStatus).isEmailSessionTrusted
        }

        public fun buildTrackingPairs(phoneStatus: String, phoneCollectionEntry: String): Array<Pair<String, String>> {
            // The retry count picks the key: with a count of 0 the last pair is "phoneConfirmed"
            // to "0", and with a count of 2 it is "phoneRepeat" to "2". The count is read again
            // for the value.
            val retryKey = if (ApiRegistry.requireApi(AuthComponent::class.java).retryCount == 0) "phoneConfirmed" else "phoneRepeat"
            // Always returns five pairs, with flowSubType fixed to "pcv".
            return arrayOf(
                "sessionTrust" to if (isSessionTrusted()) "trusted" else "untrusted",
                "phoneStatus" to phoneStatus,
                "phoneCollectionEntry" to phoneCollectionEntry,
                "flowSubType" to "pcv",
                retryKey to ApiRegistry.requireApi(AuthComponent::class.java).retryCount.toString()
            )
        }

        public fun trackGenerateOtp(
            fragment: PhoneCollectorBaseFragment,
            isSuccess: Boolean,
            phoneCollectionEntry: String,
            phoneStatus: String,
        ) {
            // Fixes the operation name to GenerateOTPMutation and the event name to
            // phoneConfirmed; only the outcome and the two flow strings vary.
            fragment.trackOtpEvent(phoneCollectionEntry, phoneStatus, "GenerateOTPMutation", "phoneConfirmed", isSuccess)
        }

        public fun requestOtpSilently(
            fragment: PhoneCollectorBaseFragment,
            phoneNumber: IdentityPhoneNumber?,
            maskedPhoneNumber: MaskedPhoneNumber?,
            email: String,
            operation: GraphQlOtpOperation,
        ) {
            // Passing false for showRequestSuccessAlert gives the code screen no Cancel action; in
            // every other respect this matches calling requestOtp directly, including replacing
            // the fragment's phoneJob.
            fragment.requestOtp(
                phoneNumber = phoneNumber,
                maskedPhoneNumber = maskedPhoneNumber,
                email = email,
                operation = operation,
                showRequestSuccessAlert = false,
            )
        }
    }
}
