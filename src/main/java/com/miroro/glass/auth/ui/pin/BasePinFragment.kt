package com.miroro.glass.auth.ui.pin

import app.di.service.ServiceLocatorKt.provide

import app.auth.util.AnalyticsTracker
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import app.bottomsheet.setCloseButtonVisible
import app.bottomsheet.setToolbarTitle
import androidx.annotation.StringRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.views.PasscodeView
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import glass.platform.android.components.container.BaseFragment
import glass.platform.performance.PerformanceTrackerImpl
import glass.platform.performance.PerformanceTracking
import links.LinkClickHandler
import living.design.widget.Alert
import app.message.HighlightRequest
import app.message.HighlightService
import app.message.SnackbarMessageFactory
import androidx.navigation.fragment.NavHostFragment
import uiutil.FragmentState.isActive as canNavigate
import analytics.pageview.PageTracker
import analytics.pageview.EventParamsBuilder
import app.module3.ApiRegistry
import app.seller.state.FlagProvider as Router
import textlinks.applyLinkHandler
import textutil.hasText
import viewutil.requestAccessibilityFocus

/**
 * Shared base for PIN screens: error display, sheet lookup, navigation, analytics and performance
 * tracking.
 */
abstract class BasePinFragment : BaseFragment("BasePinFragment"), PerformanceTracking {
    companion object {
        @JvmStatic
        fun isPinFlowEnabled(): Boolean = provide().isPinFlowCcmEnabled()

        @JvmStatic
        fun trackEvent(page: PageEnum, action: String, category: String) {
            // Every event carries the current flag value so reports can split results by flow.
            AnalyticsTracker.trackPageEvent(page, category, action, arrayListOf<Pair<String, Any>>("isPINFlowCCMEnabled" to isPinFlowEnabled()))
        }
    }

    val performanceTracker = PerformanceTrackerImpl()

    /**
     * Resolved on first use rather than at construction, through ServiceLazyInitializer.
     */
    val router: Router by lazy(ServiceLazyInitializer)

    /** The router under the name of its PIN work: the biometric encryption of the PIN. */
    val pinEncryption: Router get() = router

    /**
     * A null or empty message hides the alert; a non-empty one can also clear the passcode when
     * that option is on.
     */
    fun showError(message: String?) {
        val alert = getAlert()
        if (alert != null) {
            alert.setText(message)
            alert.setAlertType(Alert.AlertType.ALERT_ERROR)
            alert.contentDescription = message
            alert.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
            val text: CharSequence? = message
            // Link handling is attached only when the message is a Spannable with clickable spans;
            // otherwise the existing movement method is kept.
            val hasLinks = text is Spannable &&
                text.getSpans(0, text.length, ClickableSpan::class.java).isNotEmpty()
            alert.textView.movementMethod = if (hasLinks) {
                alert.textView.applyLinkHandler(LinkClickHandler())
                LinkMovementMethod()
            } else {
                alert.textView.movementMethod
            }
            alert.requestAccessibilityFocus()
        }
        // Runs even when the fragment has no alert.
        if (hasText(message) && provide().isClearPasscodeOnErrorEnabled()) {
            getPasscodeView()?.clear()
        }
    }

    /** Shows the string [titleRes] as the title of the enclosing PIN sheet's toolbar, when there is one. */
    fun setScreenTitle(@StringRes titleRes: Int) {
        setToolbarTitle(getString(titleRes))
    }

    fun hideCloseButton() {
        findParentSheet()?.setCloseButtonVisible(false)
    }

    final override fun finishTracking() {
        performanceTracker.finishTracking()
    }

    final override fun startPhases(vararg phases: String) = performanceTracker.startPhases(*phases)

    final override fun endPhases(vararg phases: String) = performanceTracker.endPhases(*phases)

    fun dismissParentSheet() {
        val sheet: BottomSheetDialogFragment? = findParentSheet()
        sheet?.dismiss()
    }

    /**
     * The message argument is not used; the same fixed text is shown and announced for
     * accessibility.
     */
    fun showNetworkError(message: String) {
        ApiRegistry.getPlatformApi(HighlightService::class.java)
            .displayMessage(HighlightRequest(factory = SnackbarMessageFactory("No network connection")))
        view?.announceForAccessibility("No network connection")
    }

    // Walks up the parent fragments until the enclosing bottom sheet is found.
    fun findParentSheet(): BaseBottomSheetDialogFragment2? {
        var parent = parentFragment
        // Climbs the fragment tree to the nearest sheet ancestor, returning null if there is none.
        while (parent != null && parent !is BaseBottomSheetDialogFragment2) {
            parent = parent.parentFragment
        }
        return parent as? BaseBottomSheetDialogFragment2
    }

    open fun getAlert(): Alert? = null

    open fun getActionViews(): List<View> = emptyList()

    open fun getPasscodeView(): PasscodeView? = null

    fun popBackStackTo(destinationId: Int) {
        // Skips the pop when navigation is not currently allowed, so a late call does nothing
        // instead of failing.
        if (canNavigate(this)) {
            // Inclusive pop, so the destination itself is removed as well.
            NavHostFragment.findNavController(this).popBackStack(destinationId, true)
        }
    }

    /** Makes the destination the current one: back to it when it is on the back stack, else to it anew. */
    fun navigateToDestination(destinationId: Int) {
        if (canNavigate(this)) {
            val navController = NavHostFragment.findNavController(this)
            if (!navController.popBackStack(destinationId, false)) {
                navController.navigate(destinationId)
            }
        }
    }

    /** Tracks taps on [view] under [name] (trackViewEvent); the PIN screens name their main view so. */
    fun announceMessage(view: View, name: String) = trackViewEvent(view, name)

    /** Tracks the screen's page view under [pageName] in [analyticsContext] (trackPageView). */
    fun trackContext(analyticsContext: ContextEnum, pageName: PageEnum) = trackPageView(analyticsContext, pageName)

    fun trackViewEvent(view: View, name: String) {
        ApiRegistry.getApi(PageTracker::class.java).bindFragmentEvents(this, ViewEventCallback(name, view, this))
    }

    fun trackPageView(pageContext: ContextEnum, page: PageEnum) {
        ApiRegistry.getApi(PageTracker::class.java).bindFragmentEvents(this, PinAnalyticsLauncher(pageContext, page, this))
    }

    /**
     * Only the views from getActionViews are toggled; true disables them.
     */
    fun disableInput(disabled: Boolean) {
        for (view in getActionViews()) {
            view.isEnabled = !disabled
        }
    }

    /** The form of [disableInput] that the PIN screens call: true enables the action views. */
    fun setViewsEnabled(enabled: Boolean) {
        disableInput(!enabled)
    }

    /** Lets the user dismiss the enclosing PIN sheet, when there is one, by tapping outside or going back. */
    fun setSheetDismissable() {
        findParentSheet()?.isCancelable = true
    }

    final override fun trackPage(page: PageEnum, pageContext: ContextEnum, configure: ((EventParamsBuilder) -> Unit)?) {
        performanceTracker.trackPage(page, pageContext, configure)
    }
}
