/*
 * Base for the account screens that can sit inside a bottom sheet. It times page setup, shows an
 * inline alert, hides the keyboard, makes accessibility announcements, checks the session and
 * hands entered credentials to the auth navigator. An "initialize" phase starts in onCreate and
 * ends in onViewCreated, which then starts "renderPage". The PerformanceTracking overrides all
 * forward to that same tracker, and trackPage appends the pairs gathered by addCustomParams after
 * the caller's own. The owning bottom sheet is either the one passed to the constructor or the
 * nearest bottom-sheet ancestor.
 */
package com.miroro.glass.auth.ui

import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.autofill.AutofillManager
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import analytics.pageview.EventParamsBuilder
import app.auth2.AuthComponent
import app.listeners.DebouncedClickUtils
import com.miroro.android.seller.R
import logging.Logger3 as Logger
import app.message.HighlightRequest
import app.message.HighlightService
import app.message.SnackbarMessageFactory
import app.module3.ApiRegistry
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import androidx.core.content.ContextCompat
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import glass.platform.android.components.container.BaseFragment
import glass.platform.performance.PerformanceTracker
import glass.platform.performance.PerformanceTracking
import glass.platform.performance.PerformanceTrackerImpl
import kotlinx.coroutines.launch
import living.design.widget.Alert
import session.SessionStateProvider
import app.styledtext.StringsHelper
import viewutil.KeyboardHelper
import app.accessibility2.AccessibilityAnnouncer

abstract class AuthBaseFragmentV2(
    private val tag: String,
    private val bottomSheetFragment: BaseBottomSheetDialogFragment2? = null,
) : BaseFragment(tag), PerformanceTracking {

    /** An injected view model factory; null leaves the fragment's default factory in use. */
    var viewModelFactory: ViewModelProvider.Factory? = null

    /**
     * The single tracker behind every PerformanceTracking override below, so phases started here
     * and by subclasses land in the same timing.
     */
    private val analytics =
        PerformanceTrackerImpl()
    /**
     * A separate concurrent tracker open to the module; nothing in this class starts or ends
     * phases on it.
     */
    internal val performanceTracker =
        PerformanceTracker.ConcurrentPerformanceTracker(false)

    abstract val pageType: PageEnum

    abstract val customParams: List<Pair<String, Any?>>

    abstract fun setCustomParams(customParams: Array<Pair<String, Any?>>)

    /** Pairs that the screen added on top of customParams; its page timing reports them too. */
    private val addedParams = mutableListOf<Pair<String, Any?>>()

    /** Adds [params] to the pairs that the screen's page timing reports, after those added before. */
    fun addCustomParams(params: List<Pair<String, Any?>>) {
        // Appends without removing duplicates, so adding the same key twice sends both pairs to
        // trackPage.
        addedParams += params
    }

    open val alert: Alert?
        get() = null

    open val additionalViews: List<View?>
        get() = emptyList()

    open val extraViews: List<View?> = emptyList()

    open val accessibilityAnnouncement: CharSequence?
        get() = null

    abstract fun initPage()

    open fun canGoBack(): Boolean = false

    override val TAG: String get() = tag

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // "initialize" covers the time from creation until the view exists; onViewCreated ends it.
        analytics.startPhases("initialize")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.endPhases("initialize")
        // This class never ends "renderPage"; endPhases("renderPage") is the only way to close it.
        analytics.startPhases("renderPage")
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the back stack, and skips when there is no
        // view or no announcement text.
        view?.let { view ->
            accessibilityAnnouncement?.let { accessibilityAnnouncement ->
                view.announceForAccessibility(accessibilityAnnouncement)
            }
        }
    }

    abstract fun onContentReady()

    final override fun finishTracking() = analytics.finishTracking()

    final override fun startPhases(vararg phases: String) = analytics.startPhases(*phases)

    final override fun endPhases(vararg phases: String) = analytics.endPhases(*phases)

    final override fun trackPage(
        pageEnum: PageEnum,
        context: ContextEnum,
        arrangeAnalytics: (EventParamsBuilder.() -> Unit)?,
    ) = analytics.trackPage(pageEnum, context) {
        // The caller's params are built first and addedParams last, so every trackPage call gets
        // the screen's added pairs after its own.
        arrangeAnalytics?.invoke(it)
        it.addPairs(*addedParams.toTypedArray())
    }

    open fun showAlert(
        text: CharSequence?,
        alertType: Alert.AlertType? = Alert.AlertType.ALERT_ERROR,
        isAnnounceIterable: Boolean = true,
        retryTapAction: (() -> Unit)? = null,
    ) {
        // Without an alert view from the subclass, the whole call does nothing.
        val alert = alert ?: return
        alert.text = text
        // A null alertType keeps the alert's current type instead of resetting it.
        alert.alertType = alertType ?: alert.alertType
        // Null or empty text hides the alert, so the same call both clears and shows messages.
        alert.isVisible = !text.isNullOrEmpty()

        // LinkMovementMethod is set only when the text has at least one ClickableSpan. Otherwise
        // the existing method stays, including one set by an earlier linked message.
        alert.textView.movementMethod = when {
            text is Spannable && text.getSpans(0, text.length, ClickableSpan::class.java).isNotEmpty() -> {
                if (isAnnounceIterable) {
                    // A debounced tap anywhere on the text view runs retryTapAction; with no
                    // action given, the tap does nothing.
                    DebouncedClickUtils.setDebouncedClickListener(alert.textView) {
                        retryTapAction?.invoke()
                    }
                }
                LinkMovementMethod()
            }
            else -> alert.textView.movementMethod
        }
        AccessibilityAnnouncer.announceOnLayout(alert)
    }

    /**
     * Passes null text, so the alert takes the error type but ends up hidden by the visibility
     * rule in showAlert.
     */
    open fun showDefaultError() = showAlert(null)

    fun hideKeyboard(view: View? = this.view) {
        if (view != null) {
            KeyboardHelper.hideKeyboard(view)
        }
    }

    /**
     * Dismisses the hosting bottom sheet when it is resumed, otherwise only logs.
     */
    fun dismissIfResumed() {
        // When no bottom sheet is found, the null-safe check is false and only the log runs.
        if (getBottomSheetFragment()?.isResumed == true) {
            getBottomSheetFragment()?.dismiss()
        } else {
            Logger.log(TAG, "BottomSheet is not Resumed")
        }
    }

    /**
     * Returns the bottom sheet passed in, or else the nearest parent fragment that is a bottom sheet.
     */
    fun getBottomSheetFragment(): BaseBottomSheetDialogFragment2? {
        // A sheet given to the constructor wins over the fragment hierarchy.
        bottomSheetFragment?.let { return it }
        var parent = parentFragment
        // Stops at the first ancestor that is a bottom sheet, or at the top of the hierarchy,
        // where the cast below yields null.
        while (parent != null && parent !is BaseBottomSheetDialogFragment2) {
            parent = parent.parentFragment
        }
        return parent as? BaseBottomSheetDialogFragment2
    }

    fun isUserSignedIn(): Boolean {
        val sessionState = SessionStateProvider.get()
        // Soft-signed-in and recognized sessions also count as signed in.
        return sessionState.isSignedIn() || sessionState.isSoftSignedIn() || sessionState.isRecognized()
    }

    fun submitCredentials(username: String, password: String, otp: String) {
        // Committing the autofill context lets the system offer to save the entered values before
        // sign-in navigates away.
        ContextCompat.getSystemService(requireContext(), AutofillManager::class.java)?.commit()
        getScope().launch {
            val navigator = ApiRegistry.requireApi(AuthComponent::class.java).getNavigator()
            // completeSignIn takes the otp before the password, unlike this method's own parameter
            // order.
            navigator.completeSignIn(requireActivity(), username, otp, password)
        }
    }

    fun announceAndLog(logText: String) {
        ApiRegistry.getPlatformApi(HighlightService::class.java).displayMessage(
            HighlightRequest(
                factory = SnackbarMessageFactory(
                    logText
                )
            )
        )
        // The text is shown as a snackbar in any case; it is announced only while the fragment has
        // a view.
        view?.announceForAccessibility(logText)
    }

    fun showMessageAndAnnounce(logText: String) {
        ApiRegistry.getPlatformApi(HighlightService::class.java).displayMessage(
            HighlightRequest(
                factory = SnackbarMessageFactory(
                    logText
                )
            )
        )
        view?.announceForAccessibility(logText)
    }

    /**
     * Disables the interactive views while [enabled] is true (enables them otherwise) and announces
     * the change for accessibility.
     *
     * @param enabled when true, the extra and additional views are disabled
     */
    fun setInteractionEnabled(enabled: Boolean) {
        (extraViews + additionalViews).forEach { view ->
            view?.isEnabled = !enabled
        }
        // The same announcement is made whether views are being enabled or disabled.
        view?.announceForAccessibility(StringsHelper.getString(R.string.accessibility_helpers_announcement))
    }

}
