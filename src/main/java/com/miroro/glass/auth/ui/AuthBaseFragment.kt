/*
 * Serves as the abstract base for sign-in and account-recovery screens, which may sit inside a
 * bottom sheet. Subclasses supply their page and views through the open getters (fields, alert,
 * passcode view), and the shared helpers draw on them. Those helpers route each ApiError kind to
 * an alert, snackbar or override, move focus to fields with errors, build tappable link text, and
 * send page, flow and performance events. The companion's fields are static, so every screen reads
 * and writes the same loginSource, flowType and errorSource. The forgot-password model is
 * activity-scoped, so every screen in one activity shares it.
 */
package com.miroro.glass.auth.ui

import app.di.service.ServiceLocatorKt.provide

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.autofill.AutofillManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import auth.password.ForgotPasswordViewModel
import app.auth.util.AnalyticsTracker
import app.auth.util.AuthFailureMapper
import app.auth.util.ContextNames
import app.auth2.AuthComponent
import com.miroro.android.seller.R
import navigation.AuthNavigator
import app.di.service.FeatureConfig
import androidx.navigation.NavDirections
import app.listeners.DebouncedClickUtils
import logging.Logger3
import app.message.HighlightRequest
import app.message.HighlightService
import app.message.SnackbarMessageFactory
import app.module3.ApiRegistry
import androidx.navigation.fragment.NavHostFragment
import app.navigation2.SafeNavigation
import app.result.ApiError
import app.sources.SellerDataSource
import app.styledtext.SpanTextFactory
import app.styledtext.Spans
import app.styledtext.SpannableText
import app.styledtext.StringsHelper
import androidx.core.content.ContextCompat
import app.bottomsheet.BottomSheetUtils
import app.ui2.HintAccessibilityDelegate
import analytics.pageview.PageTracker
import auth.ui.handlers.CloseClickHandler
import auth.ui.handlers.EmailFormatter
import auth.ui.handlers.FragmentActionHandler
import auth.ui.handlers.LoginAnalyticsTags
import viewutil.KeyboardHelper
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.domain.rest.AuthError
import com.miroro.glass.auth.domain.rest.ServerError
import com.miroro.glass.auth.ui.views.PasscodeView
import glass.platform.NetworkConnectionFailure
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import glass.platform.android.components.container.BaseFragment
import glass.platform.performance.PerformanceTracker
import glass.platform.performance.PerformanceTrackerKt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import living.design.widget.Alert
import living.design.widget.textfield.TextField

@Deprecated(
    message = "Use AuthBaseFragmentV2",
    replaceWith = ReplaceWith("AuthBaseFragmentV2()")
)
/**
 * bottomSheet is the sheet given at construction; when it is null, getBottomSheet searches this
 * fragment's parent chain instead.
 */
abstract class AuthBaseFragment(private val bottomSheet: BaseBottomSheetDialogFragment2? = null) :
    BaseFragment("AuthBaseFragment") {

    /**
     * Members here are static: one copy serves all instances, so a value one screen sets stays in
     * place for later screens until it is overwritten.
     */
    companion object {
        var loginSource = "unknown"
        /**
         * Sent as "flowType" by trackFlowEvent and onBackNavigate; it stays empty until a screen
         * assigns it.
         */
        var flowType = ""
        var errorSource = "unknown"

        fun resetSession(reason: String) {
            ApiRegistry.requireApi(AuthComponent::class.java).clearLegacyState()
        }

        fun getFieldText(field: TextField): String = EmailFormatter.format(field)
        /**
         * The extension compiles to a static method with the same JVM signature as
         * getFieldText(TextField) above, so it needs a distinct JVM name to avoid a clash.
         */
        @JvmName("getFieldTextOf")
        fun TextField.getFieldText(): String = getFieldText(this)

        /**
         * Returns true only when the field exists, has an error and actually takes focus. A null
         * field or one without an error gives false, which lets callers chain tries across fields.
         * The delegate gives screen readers the label together with the error text.
         */
        fun focusFieldWithError(field: TextField?): Boolean {
            field?.apply {
                val label = this.label.toString()
                val error = this.error.toString()

                val editText = this.editText
                if (this.error != null) {
                    editText.accessibilityDelegate =
                        HintAccessibilityDelegate(label, error)
                    return editText.requestFocus()
                }
            }
            return false
        }

        fun isGuestSession() = provide().isGuest()

        /**
         * Reports a step of the flow on [fragment]'s page, as [flowAction] with the current flow
         * type and what brought it about ([analyticsSource], e.g. an error's text).
         */
        fun trackFlowEvent(fragment: Fragment, analyticsSource: String?, flowAction: String) {
            // Pairs are added value first, key second; a null analyticsSource is passed through as
            // it is.
            ApiRegistry.getPlatformApi(PageTracker::class.java).trackFragmentEvent(fragment, flowAction) {
                it.addPair(flowType, "flowType")
                it.addPair(analyticsSource, "analyticsSource")
            }
        }

        fun trackAnalyticsEvent(
            event: String?,
            dimensionPairs: MutableList<Pair<String, Any?>>
        ) {
            // This appends to the caller's own list, so the caller's list gains a ctx entry on
            // each call, and reusing one list adds it again.
            dimensionPairs.add(Pair("ctx", "account"))
            AnalyticsTracker.trackEvent(
                event,
                dimensionPairs
            )
        }
    }

    /**
     * The model is scoped to the host activity, so every fragment there shares one instance. The
     * getter gets its own JVM name so it does not clash with the public getViewModel() below.
     */
    @get:JvmName("getViewModelDelegate")
    private val viewModel: ForgotPasswordViewModel by activityViewModels()

    /** The shared forgot-password model, under the name the reset screens read it by. */
    val forgotPasswordViewModel: ForgotPasswordViewModel
        get() = viewModel

    /**
     * Every page-level event here (server errors, trackEvent, performance) is reported against
     * this page.
     */
    abstract fun getPage(): PageEnum

    /**
     * setFormEnabled walks these views.
     */
    open fun getFieldViews(): List<View> = emptyList()

    /**
     * showErrorFields reads these four getters; a null means the screen has no such field and it
     * is skipped.
     */
    open fun getFirstField(): TextField? = null
    open fun getSecondField(): TextField? = null
    open fun getThirdField(): TextField? = null
    open fun getFourthField(): TextField? = null
    open fun getAlert(): Alert? = null
    open fun getPasscodeView(): PasscodeView? = null

    /**
     * By default this only hides the alert; subclasses that want to show the error override it.
     */
    open fun onAuthError(itemError: AuthError) {
        renderAlert(null)
    }

    /**
     * Clears the requested email in the activity-wide model before dismissing, so the model no
     * longer holds it after the flow is closed.
     */
    open fun onClose(showAlertMessage: String?) {
        viewModel.setRequestedEmail(null)
        dismissBottomSheet()
    }

    /**
     * Leaves the flow: tracks a "close" of the flow with [source] (what ended it) as its
     * analytics source, then closes it as [onClose] does.
     */
    open fun onExitFlow(source: String) {
        trackFlowEvent(this, source, "close")
        onClose(null)
    }

    /**
     * This only sends a "back" event, with trackValue as "flowSubType"; callers do the navigation
     * themselves, as setActionLinkText does with popBackStack.
     */
    open fun onBackNavigate(trackValue: String?) {
        ApiRegistry.getPlatformApi(PageTracker::class.java).trackFragmentEvent(this, "back") {
            it.addPair(flowType, "flowType")
            it.addPair(trackValue, "flowSubType")
            Unit
        }
    }

    open fun getStartAnnouncement(): CharSequence? = null

    open fun onBackPressed(): Boolean = false

    /**
     * The when branches are tried top-down, so an error matching more than one type takes the
     * first match. AuthFailure and unknown errors get the same generic alert plus server-error
     * tracking. A network failure shows only a snackbar and announcement, with no alert and no
     * tracking.
     */
    fun handleError(error: ApiError) {
        when (error) {
            is ServerError -> {
                handleServerError(error)
            }

            is AuthError -> {
                onAuthError(error)
            }

            is AuthFailure -> {
                val errorMessage = StringsHelper.getString(R.string.login_fragment_message_2)
                renderAlert(errorMessage)
                trackServerError(errorMessage)
            }

            is NetworkConnectionFailure<*> -> {
                announceAndLog(StringsHelper.getString(R.string.passkey_list_fragment_need_internet_text))
            }

            else -> {
                val errorMessage = StringsHelper.getString(R.string.login_fragment_message_2)
                renderAlert(errorMessage)
                trackServerError(errorMessage)
            }
        }


    }

    /**
     * A server error whose message is null shows nothing and tracks nothing.
     */
    fun handleServerError(error: ServerError) {
        error.message?.let {
            renderAlert(it)
            trackServerError(it)
        }
    }

    /**
     * The sheet given at construction wins; otherwise the nearest bottom-sheet ancestor is used,
     * or null when there is none.
     */
    fun getBottomSheet(): BaseBottomSheetDialogFragment2? {
        return bottomSheet ?: findParent(this)
    }

    fun dismissBottomSheet() {
        val sheet: Fragment? = getBottomSheet()
        // Dismissing only while the sheet is resumed; in any other state the call just logs at
        // debug level.
        if (sheet != null && sheet.isResumed) {
            getBottomSheet()?.dismiss()
        } else {
            Logger3.debug(TAG, "BottomSheet is not Resumed")
        }
    }

    /** Shows [message] in the screen's alert at [level] (an error unless told); no message hides it. */
    fun showAlert(message: CharSequence? = null, level: Alert.AlertType = Alert.AlertType.ALERT_ERROR) =
        renderAlert(message, level)

    /**
     * A null or empty message hides the alert (GONE). For example, "" hides it, while " " shows
     * it. The listener is wired only when the message is a Spannable holding at least one
     * ClickableSpan. Only then is LinkMovementMethod set, so the spans receive taps. Otherwise the
     * current movement method is kept as it is.
     */
    fun renderAlert(
        message: CharSequence?,
        type: Alert.AlertType = Alert.AlertType.ALERT_ERROR,
        listener: (() -> Unit)? = null
    ) {
        getAlert()?.apply {
            this.text = message
            this.alertType = type
            this.contentDescription = message
            this.visibility = if (!message.isNullOrEmpty()) View.VISIBLE else View.GONE
            this.textView.let {
                it.movementMethod =
                    if (message is Spannable && message.getSpans(0, message.length, ClickableSpan::class.java)
                            .isNotEmpty()
                    ) {
                        DebouncedClickUtils.setDebouncedClickListener(
                            this.textView
                        ) { listener?.invoke() }
                        LinkMovementMethod()
                    } else {
                        it.movementMethod
                    }
            }
            // The keyboard is hidden whenever an alert view exists, even when the alert is being
            // hidden.
            KeyboardHelper.hideKeyboard(this)
        }

        // This uses a stricter test than the visibility check: " " shows the alert but is blank,
        // so it does not clear the passcode. Clearing happens only for a signed-in session.
        if (!message.isNullOrBlank() && isAuthenticated()) {
            getPasscodeView()?.clear()
            getAlert()?.let { KeyboardHelper.hideKeyboard(it) }
        }
    }

    /**
     * Hides the alert first. When an error object is given, all four field errors are cleared
     * before the focus search.
     */
    fun showErrorFields(error: AuthError?) {
        renderAlert(null)
        error?.apply {
            getFirstField()?.error = null
            getSecondField()?.error = null
            getThirdField()?.error = null
            getFourthField()?.error = null
        }
        // The || chain stops at the first field that reports an error and takes focus; the fourth
        // field is tried only when every check before it failed.
        if (focusFieldWithError(getFirstField()) ||
            focusFieldWithError(getSecondField()) ||
            focusFieldWithError(getFirstField()) ||
            focusFieldWithError(getThirdField())
        ) return
        focusFieldWithError(getFourthField())
    }

    /**
     * The tap action depends on which string linkStringRes equals. The first resource opens the
     * AuthNavigator screen, as long as the view still has a context. The second tracks a back
     * event and pops the nav back stack. Any other text makes a link that does nothing. The link
     * text fills the "action" placeholder of textRes.
     */
    fun setActionLinkText(textView: TextView, textRes: Int, linkStringRes: String) {
        val actionSpan = SpannableText.Companion.SpanFactories.ofSpan {
            if (linkStringRes == StringsHelper.getString(R.string.auth_base_fragment_enter_manually_option)) {
                textView.context?.let { ApiRegistry.getPlatformApi(AuthNavigator::class.java).navigate(it) }
            } else if (linkStringRes == StringsHelper.getString(R.string.otp_verification_fragment_localized_string)) {
                onBackNavigate(null)
                NavHostFragment.findNavController(this@AuthBaseFragment).popBackStack()
            }
        }
        textView.text = Spans.format(
            textRes,
            SpanTextFactory.create("action", linkStringRes, actionSpan)
        )
        // Without a link movement method the span in the text would not respond to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Registers the sheet's left action as a close handler and its right action as a fragment
     * action handler, both tagged with subPage.
     */
    fun observeFlow(subPage: String? = null) {
        BottomSheetUtils.addLeftActionListener(this, CloseClickHandler(this, subPage, null))
        BottomSheetUtils.addRightActionListener(this, FragmentActionHandler(this, subPage))
    }

    fun getViewModel(): ForgotPasswordViewModel {
        return viewModel
    }

    /** Navigates to [direction]; a null direction (no dialog to show) does nothing. */
    fun showDialog(direction: NavDirections?) {
        direction?.let { SafeNavigation.navigateSafe(this, it) }
    }

    fun hideKeyboard() {
        view?.let { KeyboardHelper.hideKeyboard(it) }
    }

    fun isAuthenticated(): Boolean = provide().isAuthenticated()

    /**
     * True when any one of the three verification flags is on.
     */
    fun needsVerification(): Boolean {
        val featureConfig: FeatureConfig = provide()
        return featureConfig.isEmailVerificationRequired() ||
            featureConfig.isPhoneVerificationRequired() ||
            featureConfig.isIdentityVerificationRequired()
    }

    /**
     * Walks up parentFragment links until it meets a bottom sheet or runs out. For example, a
     * fragment inside a child fragment inside a sheet is found after two steps. It returns null
     * when no ancestor is a sheet.
     */
    private fun findParent(f: Fragment): BaseBottomSheetDialogFragment2? {
        var p: Fragment? = f.parentFragment
        while (p != null) {
            if (p is BaseBottomSheetDialogFragment2) break
            p = p.parentFragment
        }
        return if (p is BaseBottomSheetDialogFragment2) p else null
    }

    /** Reports a step of the flow on this fragment's page; see the companion's trackFlowEvent. */
    fun trackFlowEvent(analyticsSource: String?, flowAction: String) {
        trackFlowEvent(this, analyticsSource, flowAction)
    }

    /**
     * Null or empty errors are not sent.
     */
    fun trackServerError(error: String?) {
        if (!error.isNullOrEmpty()) {
            AnalyticsTracker.trackPageEvent(getPage(), error, "identityServerError", emptyList())
        }
    }

    /**
     * The error key comes from AuthFailureMapper. The trace header is null when the error has no
     * details or no "traceparent" entry. Caller pairs are appended after the three fixed ones.
     * event goes into trackEvent's first argument, which must be non-empty for anything to be
     * sent.
     */
    fun trackErrorEvent(
        error: ApiError,
        event: String?,
        name: String?,
        gqlOperationName: String? = null,
        dimensionPairs: List<Pair<String, Any?>>? = null
    ) {
        val data = mutableListOf<Pair<String, Any?>>(
            Pair("gqlOperationName", gqlOperationName),
            Pair("errorCode", AuthFailureMapper.toErrorKey(error)),
            Pair("traceParentHeader", error.details?.get("traceparent"))
        )
        dimensionPairs?.let {
            data += it
        }
        return trackEvent(event, name, data)
    }

    fun trackEvent(
        error: String?,
        event: String?,
        dimensionPairs: List<Pair<String, Any?>> = emptyList()
    ) {
        // Nothing is sent when error is null or empty; dimensionPairs then goes unused.
        error?.takeUnless { it.isNullOrEmpty() }?.let {
            AnalyticsTracker.trackPageEvent(
                getPage(),
                error,
                event,
                dimensionPairs
            )
        }
    }

    /**
     * Wraps the dimensions and error in LoginAnalyticsTags, whereas trackPerformance below sends
     * the same event with no tags at all.
     */
    internal fun trackFlow(
        tracker: PerformanceTracker.ConcurrentPerformanceTracker,
        eventName: String,
        error: ApiError? = null,
        dimensionPairs: List<Pair<String, Any?>>? = null,
    ) {
        PerformanceTrackerKt.track(
            tracker,
            eventName,
            getPage(),
            ContextNames.accountContext,
            LoginAnalyticsTags(dimensionPairs, error)
        )
    }

    internal fun trackPerformance(tracker: PerformanceTracker.ConcurrentPerformanceTracker, eventName: String) {
        PerformanceTrackerKt.track(
            tracker,
            eventName,
            getPage(),
            ContextNames.accountContext,
            null
        )
    }

    fun setFormEnabled(enabled: Boolean) {
        getFieldViews().forEach { it.isEnabled = !enabled }
        // The same fixed announcement is made after every call, whatever the value of enabled.
        view?.announceForAccessibility(StringsHelper.getString(R.string.accessibility_helpers_announcement))
    }

    /**
     * A null message shows a snackbar with empty text and passes null to the accessibility
     * announcement.
     */
    fun announceAndLog(message: String?) {
        ApiRegistry.getPlatformApi(HighlightService::class.java).displayMessage(
            HighlightRequest(
                factory = SnackbarMessageFactory(message.orEmpty())
            )
        )
        view?.announceForAccessibility(message)
    }

    override fun onStart() {
        super.onStart()
        // The announcement runs only when the view exists and the subclass supplies text.
        view?.apply {
            getStartAnnouncement()?.let {
                announceForAccessibility(it)
            }
        }
    }

    fun runIfPasscodeValid(authHandle: String, block: (String) -> Unit) {
        // A missing passcode view counts as invalid, since null == true is false. An empty
        // authHandle selects one message and any other value selects the other; block runs only on
        // the valid path.
        if (getPasscodeView()?.isValid() == true) {
            block(authHandle)
        } else {
            val errorMessage = if (authHandle.isEmpty())
                StringsHelper.getString(R.string.enter_otp_code_submit_message_2)
            else StringsHelper.getString(R.string.enter_otp_code_submit_message_3)
            renderAlert(errorMessage)
        }
    }

    fun setLoginSource(value: String) {
        // The value goes into the shared companion field. The region lookup runs in the activity's
        // lifecycle scope on the IO dispatcher, so it is tied to the activity's lifetime rather
        // than this fragment's. With no activity attached, only the value is stored.
        loginSource = value
        activity?.lifecycleScope?.launch(Dispatchers.IO) {
            ApiRegistry.requireApi(SellerDataSource::class.java).getRegion()
        }
    }
    

    fun submitWithAutofill(email: String?, phone: String?, password: String?) {
        val autofillManager = ContextCompat.getSystemService(requireContext(), AutofillManager::class.java)
        // Commits the autofill session with the entered values before the sign-in is completed; a
        // device without the service returns null and skips this.
        autofillManager?.commit()
        lifecycleScope.launch(Dispatchers.IO) {
            // isAdded is checked first because requireActivity throws once the fragment is
            // detached. The identifier is the email, then the phone, then empty.
            if (isAdded) {
                val credentialSaver = ApiRegistry.requireApi(AuthComponent::class.java).getNavigator()
                credentialSaver.completeSignIn(requireActivity(), email ?: phone.orEmpty(), "", password.orEmpty())
            }
        }
    }
}
